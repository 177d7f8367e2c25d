/*
 * Renders a comic list screen by choosing one of four views from the paged view state, which is
 * first merged with the pull-to-refresh flag. Loading shows a progress indicator, Empty shows the
 * empty-list view with a home action, Error shows a network error whose retry reloads everything,
 * and any other state shows the paged comic list. The list takes its items from
 * storeState.pagedList and sends item clicks to a ComicClickHandler. Per-page retries go to
 * store.retry, and load-more requests go to store.loadMore, which also receives lazyStore's value.
 */
package app.callbacks

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.list.ComicOverviewPagedList
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.ext.compositePullRefresh
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.comiclist.ComicListEmpty
import jp.co.galnorex.cwapp.android.ui.comiclist.ComicsListScreenState
import jp.co.galnorex.cwapp.comiclist.ComicListStore
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState

@Composable
internal fun ComicsListContent(
    type: ComicListType,
    listState: ScrollState,
    state: State<PagedListState>,
    storeState: State<ComicsListScreenState>,
    store: ComicListStore,
    modifier: Modifier,
    lazyStore: Lazy<ComicListStore>,
    navigation: Lazy<FirebaseEventTracker>,
    navigator: MainNavigator,
    refreshState: MutableState<Boolean>,
    requestFocus: Boolean,
    context: Context
) {
    // The view state is combined with the current refresh flag before a branch is chosen, so
    // reading refreshState.value here makes this composable recompose whenever refreshing changes.
    val pagedState = state.value.viewState.compositePullRefresh(refreshState.value)
    when (pagedState) {
        PagedViewState.Loading -> {
            // The loading column builds its own modifier and ignores the caller's, unlike the list
            // box below.
            Column(
                modifier = Modifier.background(CWTheme.colorScheme.backgroundPrimary).fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                ProgressView()
            }
        }
        PagedViewState.Empty -> ComicListEmpty(
            status = storeState.value.status,
            comicListType = type,
            scrollState = listState,
            onHome = { navigator.toHome(context) }
        )
        // This retry calls retryAll with the list type and the lazily resolved store, which
        // differs from the per-page retry wired into the list.
        PagedViewState.Error -> NetworkError(onRetry = { store.retryAll(type, lazyStore.value) })
        else -> {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(CWTheme.colorScheme.backgroundPrimary)
            ) {
                // Load-more passes the total from the first page, or null when the paged list is
                // empty, and remember(store) keeps the same retry reference until store changes.
                ComicOverviewPagedList(
                    comics = storeState.value.pagedList,
                    onComicClick = ComicClickHandler(
                        type,
                        navigator,
                        navigation
                    ),
                    requestFocus = requestFocus,
                    state = state.value,
                    refreshing = refreshState.value,
                    onRetry = remember(store) { store::retry },
                    onLoadMore = {
                        store.loadMore(
                            type,
                            storeState.value.pagedList.getOrNull(0)?.total,
                            lazyStore.value
                        )
                    },
                )
            }
        }
    }
}
