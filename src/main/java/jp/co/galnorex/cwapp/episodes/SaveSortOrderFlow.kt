/*
 * Saves the chosen sort order for the comic, then emits Sort so the reducer rebuilds the pages.
 */
package jp.co.galnorex.cwapp.episodes

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.usecase.SaveEpisodeSortOrder
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<EpisodesAction>.SaveSortOrderFlow(
    comicId: String,
    actionCreator: EpisodesActionCreator,
    sortOrder: EpisodeSortOrderModel
) {
    val comic = ComicModel.of(comicId)
    actionCreator._saveEpisodeSortOrder.execute(
        SaveEpisodeSortOrder.request(comic, sortOrder)
    )
    // Emitted only after the save returns, so a throwing save leaves the shown order unchanged.
    emit(
        EpisodesAction.Sort(comicId, sortOrder)
    )
}
