/*
 * Composable that places a fixed-width spacer inside a row, its width taken from the theme's
 * space44dp dimension. The row scope is not used, and callers share the companion's single
 * instance.
 */
package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.theme.CWTheme

class RowSpacerLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        Spacer(Modifier.width(CWTheme.dim.space44dp))
    }

    companion object {
        val instance = RowSpacerLambda()
    }
}
