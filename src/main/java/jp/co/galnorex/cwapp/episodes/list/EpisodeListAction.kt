/*
 * Defines the episode list screen's actions, which EpisodeListReducer turns into status or episode
 * list changes.
 */
package jp.co.galnorex.cwapp.episodes.list

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.redux.Action

sealed class EpisodeListAction : Action {

    data object Init : EpisodeListAction()

    data object Loading : EpisodeListAction()

    data class Load(val data: List<EpisodeHeadLineModel>) : EpisodeListAction()

    /**
     * Keeps the async action that failed, so the Failure status can carry it.
     */
    data class Error(val error: AppError, val action: Action) : EpisodeListAction()
}
