/*
 * Immutable page descriptor for a comic's episode list, keyed by comic id and usable wherever a
 * ComicModel is expected.
 */
package jp.co.galnorex.cwapp.model.screen

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.model.comic.ComicModel

@Stable
data class EpisodesPageModel private constructor(
    override val comicId: String,
    val first: Int,
    val last: Int,
    val apiOffset: Int,
) : ComicModel {
    companion object {
        /**
         * Stores the values exactly as given, with no range checks.
         */
        fun of(comicId: String, first: Int, last: Int, apiOffset: Int): EpisodesPageModel {
            return EpisodesPageModel(comicId, first, last, apiOffset)
        }
    }
}
