/*
 * Shows the network-error snackbar through the main screen binder whenever the paged list's view
 * state is FAILED_LOAD_MORE; a failed first load is shown as a full-screen error by
 * LabelAnnouncementContent instead.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

import android.content.Context
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState

suspend fun LoadMoreErrorEffect(
    mainScreenBinder: MainScreenBinder,
    context: Context,
    screenState: State<PagedListState>
) {
    if (screenState.value.viewState == PagedViewState.FAILED_LOAD_MORE) {
        mainScreenBinder.showSnackbar(
            context.getString(R.string.app_error_network_error)
        )
    }
}
