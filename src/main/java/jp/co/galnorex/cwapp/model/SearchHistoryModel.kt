/*
 * Immutable search history entry pairing a numeric id with the searched word.
 */
package jp.co.galnorex.cwapp.model

class SearchHistoryModel private constructor(
    val id: Long,
    val word: String,
) {

    companion object {
        fun of(id: Long, word: String) = SearchHistoryModel(id = id, word = word)
    }
}
