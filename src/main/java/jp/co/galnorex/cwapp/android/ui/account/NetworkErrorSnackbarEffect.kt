/*
 * When invoked, reads the current account status and, if shouldShowSnackBar reports true, shows
 * the coin history network error string through the main screen binder.
 */
package jp.co.galnorex.cwapp.android.ui.account

import android.content.Context
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.account.AccountState
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.redux.ext.shouldShowSnackBar

class NetworkErrorSnackbarEffect(
    private val binder: MainScreenBinder,
    private val context: Context,
    private val statusState: State<AccountState>,
) {
    suspend operator fun invoke() {
        if (statusState.value.status.shouldShowSnackBar()) {
            // The message is looked up from the held Context on each call.
            val message = context.getString(R.string.coin_history_network_error)
            binder.showSnackbar(message)
        }
    }
}
