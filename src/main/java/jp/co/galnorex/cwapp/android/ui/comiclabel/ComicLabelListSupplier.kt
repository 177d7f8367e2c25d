/*
 * Returns the data for one label section chosen by sectionIndex, read from the fixed
 * ComicLabelState it was built with. Most indices lead to sectionItems, which copies the matching
 * list into an ImmutableList.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class ComicLabelListSupplier(
    private val labelState: ComicLabelState,
    private val sectionIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Only 1, 5 and 6 return non-list values; every other index, out-of-range ones included,
        // goes to sectionItems.
        return when (sectionIndex) {
            0 -> sectionItems()
            1 -> labelState.emergencyAnnounce
            2 -> sectionItems()
            3 -> sectionItems()
            4 -> sectionItems()
            5 -> labelState.detail
            // Gives the label name, or an empty result when there is no detail yet.
            6 -> labelState.detail?.labelName.orEmpty()
            7 -> sectionItems()
            8 -> sectionItems()
            9 -> sectionItems()
            else -> sectionItems()
        }
    }

    // Falls back to the ranking list for any index without its own section
    fun sectionItems(): ImmutableList<*> =
        when (sectionIndex) {
            0 -> labelState.announces.toImmutableList()
            2 -> labelState.attentionComics.toImmutableList()
            3 -> labelState.banner.toImmutableList()
            4 -> labelState.dailyRewardComics.toImmutableList()
            7 -> labelState.latestComics.toImmutableList()
            8 -> labelState.oneShotComics.toImmutableList()
            // Any index not listed, for example 1 or 12, lands in else and returns the ranking
            // list.
            9 -> labelState.pickupComics.toImmutableList()
            else -> labelState.ranking.toImmutableList()
        }
}
