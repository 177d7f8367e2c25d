/*
 * Likes an episode by id and emits Loading first. The in-app review tap count and the liked status
 * follow only if the like call returns without throwing.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import kotlinx.coroutines.flow.FlowCollector

class LikeEpisodeFlow(private val actionCreator: ViewerActionCreator, private val episodeId: String) {


    suspend fun collect(collector: FlowCollector<ViewerAction>) {
        collector.emit(ViewerAction.Loading)
        val episode = EpisodeModel.of(episodeId)
        actionCreator._likeEpisode.execute(episode)
        actionCreator._inAppReviewFacade.plusLikeEpisodeTapCount()
        collector.emit(ViewerAction.UpdateLikeStatus(true))

    }
}
