/*
 * Emits Loading, then fetches the screen data and the stored sort order for the comic one after
 * the other, and emits a Load action built from both.
 */
package jp.co.galnorex.cwapp.episodes

import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.usecase.GetEpisodeSortOrder
import jp.co.galnorex.cwapp.usecase.GetEpisodesScreen
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<EpisodesAction>.LoadEpisodesFlow(
    comicId: String,
    actionCreator: EpisodesActionCreator
) {
    emit(EpisodesAction.Loading)
    val comic = ComicModel.of(comicId)
    val result = actionCreator._getEpisodesScreen.execute(GetEpisodesScreen.request(comic))
    val sortOrder = actionCreator._getEpisodeSortOrder.execute(GetEpisodeSortOrder.request(comic))
    // Reached only when both calls return; if either throws, no Load follows the Loading action.
    emit(
        EpisodesAction
            .Load(
                comicId = comicId,
                comicTitle = result.comicTitle,
                totalCount = result.totalCount,
                sort = sortOrder
            )
    )
}
