/*
 * Fills a LazyListScope with one item per comic. Mode 0 renders CarouselItemContent.ComicItem
 * keyed by comicId, and any other mode renders BasicGenreRankingComicsItem. Because the class
 * implements the function type, an instance can serve as list content.
 */
package app.comic.carousel

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import jp.co.galnorex.cwapp.android.components.list.BasicGenreRankingComicsItem
import jp.co.galnorex.cwapp.android.components.list.ComicIdSelector
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlinx.collections.immutable.ImmutableList

class CarouselListBuilder(
    private val mode: Int,
    private val onClick: (Any?) -> Unit,
    private val comics: ImmutableList<ComicGridModel>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        this@CarouselListBuilder.addItems(scope)
    }

    fun addItems(scope: LazyListScope) {
        when (mode) {
            0 -> {
                scope.items(
                    count = comics.size,
                    key = ComicIdLookup(comics, 0),
                ) {
                    // run gives ComicItem the dispatch receiver it needs, and the item lambda
                    // supplies LazyItemScope.
                    CarouselItemContent(mode, onClick, comics).run {
                        ComicItem(it)
                    }
                }
            }
            else -> {
                scope.itemsIndexed(
                    items = comics,
                    key = ComicIdSelector.instance,
                ) { index, comic ->
                    BasicGenreRankingComicsItem(index, comic, onClick)
                }
            }
        }
    }
}
