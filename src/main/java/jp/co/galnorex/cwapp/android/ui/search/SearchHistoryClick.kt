/*
 * Handles a tap on a history entry by re-running that word's search: the search action is
 * dispatched first, then the result screen opens with the word as both title and list type.
 */
package jp.co.galnorex.cwapp.android.ui.search

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.search.SearchStore
import jp.co.galnorex.cwapp.search.SearchActionCreator
import kotlin.Lazy

class SearchHistoryClick(
    private val store: SearchStore,
    private val navigator: MainNavigator,
    private val viewModel: Lazy<SearchActionCreator>
) : (SearchHistoryModel) -> Unit {
    override fun invoke(model: SearchHistoryModel) {
        store.dispatch(viewModel.value.search(model.word))
        navigator.navigateToSearchResult(model.word, ComicListType.SearchResult(model.word))
    }
}
