/*
 * Removes the like from the episode identified by its code, emitting Loading before the use case
 * runs and a false like status once it returns.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import kotlinx.coroutines.flow.FlowCollector

class UnLikeEpisodeFlow(
    private val actionCreator: ViewerActionCreator,
    private val episodeCode: String
) {
    suspend operator fun invoke(collector: FlowCollector<ViewerAction>) {
        collector.emit(ViewerAction.Loading)
        actionCreator._unLikeEpisode.execute(EpisodeModel.of(episodeCode))
        collector.emit(ViewerAction.UpdateLikeStatus(false))
    }
}
