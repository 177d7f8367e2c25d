/*
 * Shows a network-error snackbar on the main screen whenever the current account leave status
 * calls for one.
 */
package accountdelete

import android.content.Context

import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.accountleave.AccountLeaveState
import jp.co.galnorex.cwapp.redux.ext.shouldShowSnackBar

class AccountDeleteSnackbarEffect(
    private val binder: MainScreenBinder,
    private val context: Context,
    private val state: State<AccountLeaveState>,
) {
    suspend operator fun invoke() {
        if (state.value.status.shouldShowSnackBar()) {
            // The message is looked up from the context's resources on each invocation rather than
            // held from construction.
            val message = context.getString(R.string.app_error_network_error)
            binder.showSnackbar(message)
        }
    }
}
