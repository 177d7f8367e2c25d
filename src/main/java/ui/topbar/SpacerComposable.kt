/*
 * Supplies a RowScope extension that adds a fixed-width horizontal gap, sized by the theme's
 * space44dp value, inside a Row.
 */
package ui.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.theme.CWTheme

class SpacerComposable {

    companion object {

        /**
         * As a RowScope extension, it can only be called within a Row's content.
         */
        @JvmStatic
        @Composable
        fun RowScope.instance() {
            Spacer(Modifier.width(CWTheme.dim.space44dp))
        }
    }
}
