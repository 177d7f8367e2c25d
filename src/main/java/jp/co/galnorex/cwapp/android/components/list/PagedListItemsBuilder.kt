/*
 * Fills a LazyListScope with rows from one items list, serving as the content lambda of a lazy
 * list. Mode 0 adds a leading spacer item, then one ComicStockListItem per entry keyed by
 * ComicIdSelector.stockIdSelector. Any other mode adds RentalListItem rows keyed by
 * RentalEpisodeKeyFactory.keySelector, with no spacer. Both modes pass the same onItemClick to
 * each row.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import jp.co.galnorex.cwapp.android.ui.cyvoria.rental.RentalEpisodeKeyFactory
import jp.co.galnorex.cwapp.android.ui.cyvoria.rental.RentalListItem

class PagedListItemsBuilder(
    private val items: List<Any?>,
    private val mode: Int,
    private val onItemClick: (Any) -> Unit,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> buildComicStockItems(scope)
            else -> buildRentalItems(scope)
        }
    }

    private fun buildRentalItems(scope: LazyListScope) {
        scope.itemsIndexed(
            items = items,
            key = RentalEpisodeKeyFactory.keySelector,
        ) { _, item ->
            RentalListItem(
                rentalEpisode = item,
                onItemClick = onItemClick,
            )
        }
    }

    private fun buildComicStockItems(scope: LazyListScope) {
        // The spacer is added before the stock rows, so it sits above the first row; rental mode
        // has no such gap.
        scope.item(content = SpacerItemLambda.instance)

        scope.itemsIndexed(
            items = items,
            key = ComicIdSelector.stockIdSelector,
        ) { _, item ->
            ComicStockListItem(
                comicItem = item,
                onClick = onItemClick,
            )
        }
    }
}
