/*
 * Broadcasts each updated episode headline; emitUpdate suspends until current collectors receive
 * it, and collectors that subscribe later never see earlier episodes.
 */
package jp.co.galnorex.cwapp.sideeffect.episode

import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object EpisodeStatusEffect {
    private val _mutableEpisode = MutableSharedFlow<EpisodeHeadLineModel>()
    val updatedEpisode: SharedFlow<EpisodeHeadLineModel> get() = _mutableEpisode

    suspend fun emitUpdate(episode: EpisodeHeadLineModel) {
        _mutableEpisode.emit(episode)
    }
}
