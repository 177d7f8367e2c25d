/*
 * Uses the same Loading, use case, GetHistory order as the other history flows. The clear must
 * finish before the read, so the emitted history reflects it.
 */
package jp.co.galnorex.cwapp.search

import jp.co.galnorex.cwapp.usecase.DeleteSearchHistory
import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.FlowCollector

// Clears the whole search history, then reloads it.
internal suspend fun FlowCollector<SearchAction>.loadHistory(creator: SearchActionCreator) {
    emit(SearchAction.Loading)
    creator._deleteSearchHistory.execute(DeleteSearchHistory.clear())
    val history = creator._getSearchHistory.execute(None)

    emit(SearchAction.GetHistory(history))
}
