/*
 * Maps a fixed section index to one field of a HomeState snapshot. invoke returns the raw field
 * for indexes 0, 1 and 6, and an immutable list for every other index.
 */
package jp.co.galnorex.cwapp.android.ui.home

import jp.co.galnorex.cwapp.home.HomeState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class HomeSectionDataProvider(
    private val homeState: HomeState,
    private val index: Int,
) : () -> Any? {

    /**
     * Any index not listed here, for example 0 or 10, yields recommendedComics.
     */
    fun selectComicList(): ImmutableList<Any> = when (index) {
        2 -> homeState.attentionComics.toImmutableList()
        3 -> homeState.banners.toImmutableList()
        4 -> homeState.comicLabels.toImmutableList()
        5 -> homeState.dailyRewardComics.toImmutableList()
        7 -> homeState.newArrivalComics.toImmutableList()
        8 -> homeState.pickupComics.toImmutableList()
        9 -> homeState.rankingCategories.toImmutableList()
        else -> homeState.recommendedComics.toImmutableList()
    }

    override fun invoke(): Any? {
        return when (index) {
            0 -> homeState.advertisedComics
            1 -> homeState.announce
            2, 3, 4, 5 -> selectComicList()
            6 -> homeState.firstTimeFreeComics
            else -> selectComicList()
        }
    }
}
