/*
 * Wraps the network-error message as a no-argument callback that shows it through
 * MainScreenBinder's snackbar. The string resource is resolved from the context on every call, not
 * when the object is built.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import android.content.Context

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder

/** Shows the network error message in a snackbar. */
class NetworkErrorSnackbarLambda(
    private val binder: MainScreenBinder,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {

    /**
     * Every kind value, including ones outside 0 to 2, ends in the same showNetworkErrorSnackbar
     * call.
     */
    override fun invoke() {
        when (kind) {
            0 -> showNetworkErrorSnackbar()
            1 -> showNetworkErrorSnackbar()
            2 -> showNetworkErrorSnackbar()
            else -> showNetworkErrorSnackbar()
        }
    }

    /**
     * Every branch shows the same message, so kind has no effect on what the user sees.
     */
    fun showNetworkErrorSnackbar() {
        when (kind) {
            0 -> binder.showSnackbar(context.getString(R.string.app_error_network_error))
            1 -> binder.showSnackbar(context.getString(R.string.app_error_network_error))
            2 -> binder.showSnackbar(context.getString(R.string.app_error_network_error))
            else -> binder.showSnackbar(context.getString(R.string.app_error_network_error))
        }
    }
}
