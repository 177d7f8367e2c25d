/*
 * Converts a stored EpisodeHistory row into an EpisodeHistoryModel.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper.episode

import jp.co.galnorex.cwapp.model.episode.EpisodeHistoryModel
import jp.co.galnorex.cwapp.repositoryimpl.schema.EpisodeHistory

internal fun EpisodeHistory.toEpisodeHistoryModel(): EpisodeHistoryModel {
    // The ids and createdAt pass through unchanged, while the stored genreTagIds value is turned
    // into the model's form by splitGenreTagIds.
    return EpisodeHistoryModel.of(
        episodeId = this.episodeId,
        comicId = this.comicId,
        genreTagIds = EpisodeHistoryModel.splitGenreTagIds(this.genreTagIds),
        createdAt = this.createdAt
    )
}
