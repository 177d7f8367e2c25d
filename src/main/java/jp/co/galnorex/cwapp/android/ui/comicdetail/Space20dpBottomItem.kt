/*
 * Supplies a lazy list item that is an empty Spacer, drawing the same height as Space20dpItem.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * The height comes from CWTheme.dim.space20dp and is read on each composition. The width is left
 * unset.
 */
internal val Space20dpBottomItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(CWTheme.dim.space20dp)
    )
}
