/*
 * Emits Loading, fetches the search screen contents from the use case, and emits them as
 * GetContents.
 */
package jp.co.galnorex.cwapp.search

import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SearchAction>.loadScreen(
    creator: SearchActionCreator
) {
    emit(SearchAction.Loading)
    val searchViewModel = creator._getSearchScreen.execute(None)
    emit(SearchAction.GetContents(searchViewModel))
}
