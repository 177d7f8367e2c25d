/*
 * Submits the typed query: an empty string does nothing, otherwise the search is dispatched and
 * the result screen opens with the query as its title.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.runtime.MutableState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.search.SearchStore
import jp.co.galnorex.cwapp.search.SearchActionCreator
import kotlin.Lazy

class SearchSubmitAction(
    private val query: MutableState<String>,
    private val store: SearchStore,
    private val navigator: MainNavigator,
    private val viewModel: Lazy<SearchActionCreator>
) : () -> Unit {
    override fun invoke() {
        // Only emptiness is checked, so a query of just spaces is still searched.
        if (query.value.isNotEmpty()) {
            store.dispatch(viewModel.value.search(query.value))
            navigator.navigateToSearchResult(query.value, ComicListType.SearchResult(query.value))
        }
    }
}
