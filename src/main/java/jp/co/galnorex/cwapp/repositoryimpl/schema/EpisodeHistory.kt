/*
 * Immutable value linking an episode to its comic, with a nullable genre tag string and a numeric
 * creation time.
 */
package jp.co.galnorex.cwapp.repositoryimpl.schema

data class EpisodeHistory(
    val id: Long,
    val episodeId: String,
    val comicId: String,
    val genreTagIds: String?,
    val createdAt: Long
)
