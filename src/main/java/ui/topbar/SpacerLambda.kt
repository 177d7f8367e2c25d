/*
 * Fills a row slot with an empty horizontal gap whose width comes from the theme's space44dp
 * dimension, taking up room without drawing anything.
 */
package ui.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.theme.CWTheme

data object SpacerLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Spacer(Modifier.width(CWTheme.dim.space44dp))
    }
}
