/*
 * Immutable title and total-count pair for the episode screen, created only through of because the
 * constructor is private.
 */
package jp.co.galnorex.cwapp.model.screen

import androidx.compose.runtime.Stable

@Stable
data class EpisodesScreenModel private constructor(
    val comicTitle: String,
    val totalCount: Int,
) {
    companion object {
        fun of(comicTitle: String, totalCount: Int): EpisodesScreenModel {
            return EpisodesScreenModel(comicTitle, totalCount)
        }
    }
}
