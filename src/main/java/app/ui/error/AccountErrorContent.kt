/*
 * Shows one of two account-error notices inside a column scope, chosen by an integer state. Both
 * notices receive the same modifier and get the contact callback as their inquiry action.
 */
package app.ui.error

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.error.user.AccountMigrating
import jp.co.galnorex.cwapp.android.ui.error.user.AccountSuspend

class AccountErrorContent(
    private val scope: ColumnScope,
    private val modifier: Modifier,
    private val onToContactClick: () -> Unit,
    private val accountErrorState: Int
) {

    // 0 shows the migrating notice, any other value the suspension notice
    @Composable
    operator fun invoke() {
        when (accountErrorState) {
            // Both notices are extensions on ColumnScope, so they are called on the stored scope.
            0 -> scope.AccountMigrating(
                modifier = modifier,
                goToInquiry = onToContactClick
            )
            else -> scope.AccountSuspend(
                modifier = modifier,
                goToInquiry = onToContactClick
            )
        }
    }
}
