/*
 * Builds a flow of episode-list actions that clears the list and signals loading, then fetches the
 * comic's saved sort order and one page of up to 100 episodes in that order, and emits them.
 */
package jp.co.galnorex.cwapp.episodes.list

import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.usecase.GetEpisodeSortOrder
import jp.co.galnorex.cwapp.usecase.GetEpisodes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun loadEpisodes(
   creator: EpisodeListActionCreator,
   comicId: String,
   page: Int,
): Flow<EpisodeListAction> = flow {
   // The empty Load comes before Loading so that episodes already on screen are cleared first.
   emit(EpisodeListAction.Load(emptyList()))
   emit(EpisodeListAction.Loading)

   val comic = ComicModel.of(comicId)
   val sorting = creator._getEpisodeSortOrder.execute(
      GetEpisodeSortOrder.request(comic)
   )
   // The sort order is fetched first because the episode request depends on it, and any exception
   // from either call reaches the flow's collector.
   val episodes = creator._getEpisodes.execute(
      GetEpisodes.request(
         comic,
         page,
         100,
         sorting
      )
   )
   emit(EpisodeListAction.Load(episodes))
}
