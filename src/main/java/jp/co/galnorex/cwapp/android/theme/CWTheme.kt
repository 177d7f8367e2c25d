/*
 * Gives composables one entry point to the app theme. Each property reads a composition local
 * where it is called, so it returns whatever an enclosing provider has set. Colors also follow the
 * system dark-mode setting.
 */
package jp.co.galnorex.cwapp.android.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import jp.co.galnorex.cwapp.android.theme.colors.CWAppColor
import jp.co.galnorex.cwapp.android.theme.colors.LocalDarkColor
import jp.co.galnorex.cwapp.android.theme.colors.LocalLightColor

object CWTheme {

    val colorScheme: CWAppColor
        @Composable
        @ReadOnlyComposable
        get() {
            // The system dark setting picks which of the two color locals is read, so callers
            // switch schemes when that setting changes and they recompose.
            return when (isSystemInDarkTheme()) {
                true -> LocalDarkColor.current
                else -> LocalLightColor.current
            }
        }

    val typography: Type
        @Composable
        @ReadOnlyComposable
        get() = LocalType.current

    val dim: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalDim.current

    val shapes: Shape
        @Composable
        @ReadOnlyComposable
        get() = LocalShape.current
}
