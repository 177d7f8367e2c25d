/*
 * Holds the screen status and the episodes from the latest Load, which stay empty until one
 * arrives.
 */
package jp.co.galnorex.cwapp.episodes.list

import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class EpisodeListState(
    override val status: Status,
    val episodes: List<EpisodeHeadLineModel> = emptyList()
) : State
