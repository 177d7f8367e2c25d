package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

import android.content.Context
import androidx.activity.e0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.j_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import app.callbacks.KoinStartupCallback
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.pagedlist.PagedStateList
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.ext.compositePullRefresh
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementStore
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState

@Composable
fun LabelAnnouncementContent(
    modifier: Modifier,
    store: ComicLabelAnnouncementStore,
    screenState: State<PagedListState>,
    refreshingState: MutableState<Boolean>,
    labelName: String,
    refreshViewModel: Lazy<ViewModel>,
    pageState: State<PagedListState>,
    navigator: MainNavigator,
    context: Context
) {
    // The view state is combined with the local refreshing flag before branching, so the branch
    // reflects both.
    val viewState = screenState.value.viewState.compositePullRefresh(refreshingState.value)
    when (viewState) {
        PagedViewState.LOADING -> ProgressView()
        // Each retry click builds a new action from the store, label name and refresh view model.
        PagedViewState.NETWORK_ERROR -> NetworkError {
            j_2(19, store, labelName, refreshViewModel).invoke()
        }

        // REFRESHING hides the list behind the progress view, just as LOADING does.
        PagedViewState.REFRESHING -> ProgressView()
        else -> {
            // Every other state, including FAILED_LOAD_MORE, keeps the list visible.
            // remember(store) rebuilds the callback only when the store instance changes.
            PagedStateList(
                modifier
                    .background(color = CWTheme.colorScheme.backgroundPrimary)
                    .fillMaxSize(),
                screenState.value,
                refreshingState.value,
                remember(store) { KoinStartupCallback(store, 8) },
                e0_2(15, store, labelName, pageState, refreshViewModel),
                androidx.activity.compose.e_2(22, pageState, navigator, context)
            )
        }
    }
}
