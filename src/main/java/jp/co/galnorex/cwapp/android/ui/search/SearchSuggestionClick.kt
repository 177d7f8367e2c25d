/*
 * Handles a tap on a suggested comic by searching for its title rather than opening the comic: it
 * dispatches the search, then navigates to the results with the title as heading.
 */
package jp.co.galnorex.cwapp.android.ui.search

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.model.comic.ComicSimpleLineModel
import jp.co.galnorex.cwapp.search.SearchStore
import jp.co.galnorex.cwapp.search.SearchActionCreator
import kotlin.Lazy

class SearchSuggestionClick(
    private val store: SearchStore,
    private val navigator: MainNavigator,
    private val viewModel: Lazy<SearchActionCreator>
) : (ComicSimpleLineModel) -> Unit {
    override fun invoke(model: ComicSimpleLineModel) {
        store.dispatch(viewModel.value.search(model.title))
        navigator.navigateToSearchResult(model.title, ComicListType.SearchResult(model.title))
    }
}
