/*
 * Immutable value pairing an episode identifier with a page index; data class equality compares
 * both fields.
 */
package jp.co.galnorex.cwapp.repositoryimpl.schema

data class EpisodeDogEar(
    val episodeId: String,
    val pageIndex: Long
)
