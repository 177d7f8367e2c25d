/*
 * Each time it is invoked, reads the current leave state and, if the user is marked as deleted,
 * navigates to the tutorial start screen.
 */
package accountdelete

import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.accountleave.AccountLeaveState

class AccountDeleteNavigationEffect(
    private val navigator: AppNavigator,
    private val state: State<AccountLeaveState>,
) {
    suspend operator fun invoke() {
        if (state.value.isDeletedUser) {
            navigator.navigateToTutorialStart()
        }
    }
}
