/*
 * Supplies a lazy list item that draws a HorizontalDivider in the theme's borderDivider color.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * The color is read from CWTheme each time the item composes, not captured when the value is
 * defined.
 */
internal val HorizontalDividerItem: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(
        color = CWTheme.colorScheme.borderDivider
    )
}
