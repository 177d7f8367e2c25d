/*
 * Immutable value tying a comic identifier to a sort order held as plain text.
 */
package jp.co.galnorex.cwapp.repositoryimpl.schema

data class EpisodeSortOrder(
    val comicId: String,
    val sortOrder: String
)
