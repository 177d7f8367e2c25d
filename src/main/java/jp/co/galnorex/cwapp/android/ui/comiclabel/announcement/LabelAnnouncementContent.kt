/*
 * Renders one comic label's paged announcement list, choosing between a spinner, a full-screen
 * network error and the list from the combined paging and pull-to-refresh state. Every load goes
 * through the store, with actions built by the lazily resolved action creator for this label id.
 * Load-more requests pass the number of items already held as their offset. The list reads the
 * announcement page state both for its rows and to decide whether reaching the end should fetch
 * more.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.pagedlist.PagedStateList
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.ext.canLoadNextPage
import jp.co.galnorex.cwapp.android.ext.compositePullRefresh
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementActionCreator
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementState
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementStore
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState

@Composable
fun LabelAnnouncementContent(
    modifier: Modifier,
    store: ComicLabelAnnouncementStore,
    screenState: State<PagedListState>,
    refreshingState: MutableState<Boolean>,
    comicLabelId: String,
    actionCreator: Lazy<ComicLabelAnnouncementActionCreator>,
    pageState: State<ComicLabelAnnouncementState>,
    navigator: MainNavigator,
    context: Context
) {
    // Combines the paging view state with the local refreshing flag through compositePullRefresh,
    // and the resulting case picks what to draw.
    val viewState = screenState.value.viewState.compositePullRefresh(refreshingState.value)
    when (viewState) {
        PagedViewState.LOADING_FIRST_PAGE -> ProgressView()
        // Each retry click reloads the first page of this label's announcements.
        PagedViewState.FAILED_FIRST_LOAD -> NetworkError {
            store.dispatch(actionCreator.value.load(comicLabelId))
        }

        else -> {
            // Every other state, including FAILED_LOAD_MORE, keeps the list visible.
            // The reload button asks again for the page after the loaded items; reaching the end
            // asks for it only while a next page can load.
            val items = pageState.value.pagedList
            PagedStateList(
                modifier
                    .background(color = CWTheme.colorScheme.backgroundPrimary)
                    .fillMaxSize(),
                screenState.value,
                refreshingState.value,
                { store.dispatch(actionCreator.value.loadMore(comicLabelId, pageState.value.pagedList.size)) },
                {
                    if (pageState.value.canLoadNextPage()) {
                        // The offset is the current list size, so with 20 announcements loaded the
                        // request is loadMore(comicLabelId, 20).
                        store.dispatch(actionCreator.value.loadMore(comicLabelId, pageState.value.pagedList.size))
                    }
                },
            ) {
                // Keys come from each headline's id, and content types are built with
                // LabelAnnouncementNoContentType. The cast widens the selector's parameter type to
                // Any so it fits the key builder.
                items(
                    count = items.size,
                    key = LabelAnnouncementItemKey(HeadLineIdSelector as (Any) -> Any, items),
                    contentType = LabelAnnouncementItemContentType(LabelAnnouncementNoContentType, items),
                    itemContent = LabelAnnouncementItemContent(items, navigator, context, pageState),
                )
            }
        }
    }
}
