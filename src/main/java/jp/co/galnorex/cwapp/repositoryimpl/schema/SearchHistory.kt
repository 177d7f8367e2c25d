/*
 * Immutable value holding a numeric id, a search word and a nullable update date kept as text.
 */
package jp.co.galnorex.cwapp.repositoryimpl.schema

data class SearchHistory(
    val id: Long,
    val word: String,
    val updateDate: String?
)
