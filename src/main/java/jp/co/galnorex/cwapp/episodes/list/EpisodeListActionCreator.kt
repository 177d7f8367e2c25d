/*
 * Builds async actions for the episode list. When executed, each emits Loading, fetches the
 * comic's episode sort order, then fetches one page of episodes in that order and emits Load with
 * the result. The sort order must be fetched first because GetEpisodes.request takes it as an
 * argument. Neither flow catches exceptions itself.
 */
package jp.co.galnorex.cwapp.episodes.list

import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetEpisodeSortOrder
import jp.co.galnorex.cwapp.usecase.GetEpisodes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EpisodeListActionCreator(
    internal val _getEpisodes: GetEpisodes,
    internal val _getEpisodeSortOrder: GetEpisodeSortOrder,
) {

    /**
     * offset is passed unchanged together with a fixed limit of 100, so offset 0 asks for the
     * first 100 entries in the fetched order.
     */
    fun load(comicId: String, offset: Int): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            // Loading
            emit(EpisodeListAction.Loading)

            val comic = ComicModel.of(comicId)

            // Episode sort order
            val request1 = GetEpisodeSortOrder.request(comic)
            val sortOrder = _getEpisodeSortOrder.execute(request1)

            // Episodes, 100 per page
            val request2 = GetEpisodes.request(comic, offset, 100, sortOrder)
            val response = _getEpisodes.execute(request2)
            emit(EpisodeListAction.Load(data = response))
        }
    }

    /**
     * Runs exactly the same steps as load. Its Load also replaces the whole episodes list instead
     * of adding to it.
     */
    fun refresh(comicId: String, offset: Int): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            // Loading
            emit(EpisodeListAction.Loading)

            val comic = ComicModel.of(comicId)

            // Episode sort order
            val request1 = GetEpisodeSortOrder.request(comic)
            val sortOrder = _getEpisodeSortOrder.execute(request1)

            // Episodes, 100 per page
            val request2 = GetEpisodes.request(comic, offset, 100, sortOrder)
            val response = _getEpisodes.execute(request2)
            emit(EpisodeListAction.Load(data = response))
        }
    }
}
