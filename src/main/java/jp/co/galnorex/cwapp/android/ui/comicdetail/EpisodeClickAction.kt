/*
 * Runs callback with the stored episode when invoked and discards the callback's result.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel

/**
 * Passes [episode] to [callback].
 */
internal class EpisodeClickAction(
    private val callback: (EpisodeHeadLineModel) -> Any?, private val episode: EpisodeHeadLineModel, private val variant: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Every branch of both nested whens makes the same call, so variant never changes what
        // happens.
        when (variant) {
            0 -> {
                when (variant) {
                    0 -> callback(episode)
                    else -> callback(episode)
                }
            }
            else -> {
                when (variant) {
                    0 -> callback(episode)
                    else -> callback(episode)
                }
            }
        }
    }
}
