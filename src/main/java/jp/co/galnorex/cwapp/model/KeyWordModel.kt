/*
 * Immutable pairing of a keyword's id with its text, built through the factory.
 */
package jp.co.galnorex.cwapp.model

class KeyWordModel private constructor(
    val id: String,
    val word: String,
) {

    companion object {
        fun of(id: String, word: String) =
            KeyWordModel(id = id, word = word)
    }
}
