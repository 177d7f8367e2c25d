/*
 * Holds the two composable label lambdas of the in-app review dialog's buttons. Both use buttonM
 * with the textOnFill color.
 */
package review.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * Labels of the in-app review dialog's two buttons: rowLambda1 the cancel button's, rowLambda2 the
 * one that opens the store review. Both are drawn on a filled button background.
 */
internal object DialogLambdas {
  val rowLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.in_app_review_cancel_button_title),
        style = CWTheme.typography.buttonM.copy(color = CWTheme.colorScheme.textOnFill),
    )
  }

  /**
   * Same style as rowLambda1. Only the string resource differs.
   */
  val rowLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.in_app_review_ok_button_title),
        style = CWTheme.typography.buttonM.copy(color = CWTheme.colorScheme.textOnFill),
    )
  }
}
