/*
 * Saves a searched word through the use case, between a Loading and a SearchResult emission.
 * SearchResult carries no data.
 */
package jp.co.galnorex.cwapp.search

import jp.co.galnorex.cwapp.usecase.SaveSearchWord
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SearchAction>.saveSearchWord(creator: SearchActionCreator, word: String) {
    emit(SearchAction.Loading)
    creator._saveSearchWord.execute(SaveSearchWord.request(word))

    emit(SearchAction.SearchResult)
}
