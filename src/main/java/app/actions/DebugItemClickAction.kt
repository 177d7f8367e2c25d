/*
 * Runs as a row's click handler in the debug screen: it picks a token by kind and passes it, with
 * the activity, to the debug share function.
 */
package app.actions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import jp.co.galnorex.cwapp.android.ui.debug.share
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade

/**
 * Click on a debug row: kind 1 shares the FCM token held in the state, kind 2 shares the user's
 * access token (empty when there is no user data yet). The payload must match the kind.
 */
@Suppress("UNCHECKED_CAST")
class DebugItemClickAction(
    private val kind: Int,
    private val activity: ComponentActivity,
    private val payload: Any,
) : () -> Unit {
    override fun invoke() {
        // Every kind other than 1 takes the user branch, so that branch expects a Lazy of the user
        // facade as its payload.
        when (kind) {
            1 -> share(activity, (payload as MutableState<String>).value)
            else -> share(activity, (payload as Lazy<UserLocalDataFacade>).value.userData?.accessToken ?: "")
        }
    }
}
