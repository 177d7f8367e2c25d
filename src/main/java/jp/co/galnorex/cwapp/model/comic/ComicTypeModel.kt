/*
 * Parses a comic type string into one of two constants, with SERIAL as the fallback.
 */
package jp.co.galnorex.cwapp.model.comic

import androidx.compose.runtime.Stable

@Stable
enum class ComicTypeModel(
    private val query: String,
) {
    SERIAL("serial"),
    ONE_SHOT("one_shot");

    companion object {
        /**
         * Compares exactly against the private query, case included; null or an unmatched string
         * such as "One_Shot" yields SERIAL.
         */
        fun of(value: String?): ComicTypeModel {
            return values()
                .find { it.query == value }
                ?: SERIAL
        }
    }
}
