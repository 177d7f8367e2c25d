/*
 * Draws carousel items from an untyped list: ComicItem shows the element at an index as a
 * ComicGridModel, and BannerItem shows the element that getInnerLoopItem returns as a BannerModel.
 * Both are member extensions, so a caller has to bring an instance into scope, for example with
 * run.
 */
package app.comic.carousel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.banner.CornerRectangleBanner
import jp.co.galnorex.cwapp.android.components.thumbnail.ComicCoverLabel
import jp.co.galnorex.cwapp.android.ext.getInnerLoopItem
import jp.co.galnorex.cwapp.model.BannerModel
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlinx.collections.immutable.ImmutableList

class CarouselItemContent(
    val mode: Int,
    private val onClick: (Any?) -> Unit,
    private val comics: ImmutableList<*>,
) {
    @Composable
    fun LazyItemScope.ComicItem(index: Int) {
        // Throws ClassCastException unless the element is a ComicGridModel.
        val comic = comics[index] as ComicGridModel
        ComicCoverLabel(
            comic,
            onItemClicked = { onClick(it) },
        )
    }

    @Composable
    fun PagerScope.BannerItem(index: Int) {
        val banner = comics.getInnerLoopItem(index) as BannerModel
        CornerRectangleBanner(
            banner,
            onClick,
        )
    }
}
