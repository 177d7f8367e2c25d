/*
 * A shared composable lambda that passes ProgressView the current theme's black at 0.25 alpha as
 * its color.
 */
package app.progress

import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.theme.CWTheme

class OverlayProgressContent {
   companion object {
      val Instance: @Composable () -> Unit = {
         ProgressView(color = CWTheme.colorScheme.black.copy(alpha = 0.25f))
      }
   }
}
