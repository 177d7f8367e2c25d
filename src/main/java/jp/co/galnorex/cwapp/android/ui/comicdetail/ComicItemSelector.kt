/*
 * Maps an item to one value chosen by variant: an EpisodeHeadLineModel to its episodeId, a
 * ComicLabelTitleModel to its name, and anything else to Unit. The companion holds one shared
 * instance for each variant.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel

/**
 * Selectors for episode and label items.
 * The variant parameter picks which value is returned.
 */
internal class ComicItemSelector(private val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The cast throws ClassCastException when p1 is not the expected model, and variants 1 and
        // 2 return the same name.
        when (variant) {
            0 -> {
                return (p1 as EpisodeHeadLineModel).episodeId
            }

            1 -> {
                return (p1 as ComicLabelTitleModel).name
            }

            2 -> {
                return (p1 as ComicLabelTitleModel).name
            }

            else -> {
                return Unit
            }
        }
    }

    companion object {
        val ID_SELECTOR = ComicItemSelector(0)
        val NAME_SELECTOR = ComicItemSelector(1)
        val TITLE_NAME_SELECTOR = ComicItemSelector(2)
        val IGNORE_LABEL = ComicItemSelector(3)
    }
}
