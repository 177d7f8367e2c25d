/*
 * Deletes one stored search-history entry, then reads the remaining history, emitting Loading
 * first and GetHistory with the refreshed list last. If either use case throws, GetHistory is
 * never emitted.
 */
package jp.co.galnorex.cwapp.search

import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.usecase.DeleteSearchHistory
import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SearchAction>.deleteHistory(
    creator: SearchActionCreator,
    model: SearchHistoryModel
) {
    emit(SearchAction.Loading)
    creator._deleteSearchHistory.execute(DeleteSearchHistory.delete(model))
    val history = creator._getSearchHistory.execute(None)

    emit(SearchAction.GetHistory(history))
}
