/*
 * Supplies a lazy list item that is an empty Spacer, so it adds only a vertical gap between items.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * The height comes from CWTheme.dim.space16dp and is read on each composition. The width is left
 * unset.
 */
internal val Space16dpItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(CWTheme.dim.space16dp)
    )
}
