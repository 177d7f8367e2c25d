/*
 * Shows the localized network error text in the given snackbar host when the tutorial status calls
 * for a snackbar; otherwise it returns at once.
 */
package tutorial.categoryselection

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.redux.ext.shouldShowSnackBar
import jp.co.galnorex.cwapp.tutorial.TutorialState

/** Shows the network error snackbar when the current status asks for it. */
public suspend fun networkErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context,
    screenState: State<TutorialState>,
) {
    if (screenState.value.status.shouldShowSnackBar()) {
        // showSnackbar suspends until the snackbar is dismissed.
        snackbarHostState.showSnackbar(context.getString(R.string.app_error_network_error))
    }
}
