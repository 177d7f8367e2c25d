/*
 * Fetches suggestions for a query. It emits RequestSuggestions instead of Loading before the call,
 * and GetSuggestions with the result afterwards.
 */
package jp.co.galnorex.cwapp.search

import jp.co.galnorex.cwapp.usecase.GetSearchSuggestion
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SearchAction>.requestSuggestions(creator: SearchActionCreator, query: String) {
    emit(SearchAction.RequestSuggestions)
    val suggestions = creator._getSuggestions.execute(GetSearchSuggestion.request(query))

    emit(SearchAction.GetSuggestions(suggestions))
}
