/*
 * Shows a network error snackbar through the main screen binder when the paged list's view state
 * reports a failed load of the next page. Any other view state does nothing.
 */
package app.callbacks

import android.content.Context

import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState

import jp.co.galnorex.cwapp.android.R

class LoadMoreErrorEffect(
    private val binder: MainScreenBinder,
    private val context: Context,
    private val state: State<PagedListState>
) {
    suspend fun execute() {
        if (state.value.viewState == PagedViewState.FAILED_LOAD_MORE) {
            // The message is looked up from resources each time the failure is seen.
            val string = context.getString(R.string.app_error_network_error)
            binder.showSnackbar(string)
        }
    }
}
