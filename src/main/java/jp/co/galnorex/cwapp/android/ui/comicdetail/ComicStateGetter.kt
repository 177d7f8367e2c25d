package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.comicdetail.ComicDetailState

/**
 * Reads a value from [state].
 * The variant parameter picks the comic, the episode total count or the episodes.
 */
internal class ComicStateGetter(private val state: ComicDetailState, private val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Only 0 and 1 are matched, so every other variant, negatives included, returns
        // state.episodes.
        return when (variant) {
            0 -> state.comic
            1 -> state.episodeTotalCount
            else -> state.episodes
        }
    }
}
