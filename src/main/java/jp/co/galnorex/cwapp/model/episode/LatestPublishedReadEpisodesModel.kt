/*
 * Holds a list of episode headlines with a separate total count. The factory passes both through
 * without checking totalCount against the list's size.
 */
package jp.co.galnorex.cwapp.model.episode

import androidx.compose.runtime.Stable

@Stable
class LatestPublishedReadEpisodesModel private constructor(
    val episodes: List<EpisodeHeadLineModel>,
    val totalCount: Int
) {
    companion object {
        fun of(
            episodes: List<EpisodeHeadLineModel>,
            totalCount: Int
        ): LatestPublishedReadEpisodesModel {
            return LatestPublishedReadEpisodesModel(
                episodes = episodes,
                totalCount = totalCount
            )
        }
    }
}
