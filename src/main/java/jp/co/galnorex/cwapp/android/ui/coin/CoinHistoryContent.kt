/*
 * Renders the coin history screen body: a held-coin balance header and a divider, then an empty
 * message, a network error with retry, a progress spinner or the paged list. The branch is chosen
 * from the paged view state merged with the refreshing flag. Every user action goes back to the
 * store as a dispatch, using the action creator from the lazy provider, so the store holds all
 * loading and paging state.
 */
package jp.co.galnorex.cwapp.android.ui.coin

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.HeldCoin
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.empty.EmptyContent
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.pagedlist.PagedStateList
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.ext.canLoadNextPage
import jp.co.galnorex.cwapp.android.ext.compositePullRefresh
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryActionCreator
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryState
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryStore
import jp.co.galnorex.cwapp.redux.Status

@Composable
fun CoinHistoryContent(
    modifier: Modifier,
    scrollableState: ScrollState,
    store: CoinHistoryStore,
    statusState: State<CoinHistoryState>,
    pagedState: State<PagedListState>,
    refreshingState: MutableState<Boolean>,
    storeProvider: Lazy<CoinHistoryActionCreator>,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(CWTheme.colorScheme.backgroundPrimary),
    ) {
        // The balance is read from the store state, not the paged list, so it stays visible while
        // the list is empty or failing.
        HeldCoin(
            Modifier.padding(16.dp),
            statusState.value.coinBalance,
            CWTheme.typography.enHeadlineM.copy(color = CWTheme.colorScheme.textBody),
        )
        SectionDivider()
        // Combines the paged view state with the current refreshing flag, and the result picks the
        // branch below.
        val state = pagedState.value.viewState.compositePullRefresh(refreshingState.value)
        // Branches by PagedViewState ordinal: 2 empty, 4 network error, 3 loading, others the list
        when (state.ordinal) {
            2 -> EmptyContent(
                Modifier.fillMaxSize().verticalScroll(scrollableState),
                R.string.coin_history_empty,
            )
            // Retry here starts over with a fresh first load rather than re-sending a failed
            // action.
            4 -> NetworkError { store.dispatch(storeProvider.value.load()) }
            3 -> ProgressView()
            else -> PagedStateList(
                modifier.fillMaxSize(),
                pagedState.value,
                refreshingState.value,
                { (statusState.value.status as? Status.Failure)?.let { store.dispatch(it.action) } },
                {
                    // The next page starts at the loaded count: with 20 rows, offset 20.
                    if (statusState.value.canLoadNextPage()) {
                        // The guard means loadMore is dispatched only when the state allows
                        // another page.
                        store.dispatch(storeProvider.value.loadMore(statusState.value.pagedList.size))
                    }
                },
                {
                    // Each row is keyed by its model's hashCode through CoinHistoryHashSelector.
                    items(statusState.value.pagedList, key = CoinHistoryHashSelector) { CoinHistoryItem(history = it) }
                },
            )
        }
    }
}
