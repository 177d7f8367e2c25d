/*
 * Shows a network error snackbar when the paged list failed to load more items. Each run call
 * repeats the check, so the snackbar appears again on every call made while the state stays
 * FAILED_LOAD_MORE.
 */
package jp.co.galnorex.cwapp.android.ui.coin

import android.content.Context
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState

class LoadMoreErrorEffect(
    private val binder: MainScreenBinder,
    private val context: Context,
    private val pagedState: State<PagedListState>,
) {

    fun run() {
        if (pagedState.value.viewState == PagedViewState.FAILED_LOAD_MORE) {
            val string = context.getString(R.string.app_error_network_error)
            binder.showSnackbar(string)
        }
    }
}
