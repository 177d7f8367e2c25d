/*
 * Defers the choice of component until invocation, then passes the stored modifier and column body
 * unchanged to whichever composable the variant selects.
 */
package app.ui.snackbar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.snackbar.BasicCustomSnackBar
import jp.co.galnorex.cwapp.android.ui.account.AppSettingTextItem

/**
 * variant で呼び出すコンポーザブルを切り替えます（0: BasicCustomSnackBar、それ以外: AppSettingTextItem）
 */
class SnackBarComposeLambda(
    private val modifier: Modifier,
    private val content: @Composable ColumnScope.() -> Unit,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Only exactly 0 picks BasicCustomSnackBar; every other value, including negatives, falls
        // through to AppSettingTextItem.
        when (variant) {
            0 -> BasicCustomSnackBar(modifier, content)
            else -> AppSettingTextItem(modifier, content)
        }
    }
}
