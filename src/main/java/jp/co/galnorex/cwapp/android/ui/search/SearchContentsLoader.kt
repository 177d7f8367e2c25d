package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize
import jp.co.galnorex.cwapp.search.SearchState
import jp.co.galnorex.cwapp.search.SearchStore
import jp.co.galnorex.cwapp.search.SearchActionCreator
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope

// 画面初期表示時にコンテンツを取得
fun SearchContentsLoader(
    searchStore: SearchStore,
    searchState: State<SearchState>,
    viewModel: Lazy<SearchActionCreator>
): suspend CoroutineScope.() -> Unit = {
    if (searchState.value.status.isBeforeInitialize()) {
        // Loads only while the status is before-initialize, so rerunning this block after the
        // first load does not fetch again. Reading the Lazy resolves the action creator on first use.
        searchStore.dispatch(viewModel.value.loadContents())
    }
}
