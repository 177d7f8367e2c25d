/*
 * Emits Loading, reads the saved search history through the use case, then emits it as GetHistory.
 */
package jp.co.galnorex.cwapp.search

import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SearchAction>.getHistory(creator: SearchActionCreator) {
    emit(SearchAction.Loading)
    val history = creator._getSearchHistory.execute(None)

    emit(SearchAction.GetHistory(history))
}
