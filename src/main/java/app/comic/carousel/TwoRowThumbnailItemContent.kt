/*
 * Renders one column of a two-row thumbnail strip. The top cover comes from comics[index], and
 * when followingComics has an entry at the same index, a second cover sits below it after a
 * space8dp gap. Each cover is a thumbWidth square whose click sends its own model to onClick
 * through a remembered ItemClickAction.
 */
package app.comic.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.android.components.thumbnail.ComicCover
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlinx.collections.immutable.ImmutableList

class TwoRowThumbnailItemContent(
    private val onClick: (ComicGridModel) -> Unit,
    private val comics: ImmutableList<ComicGridModel>,
    private val thumbWidth: Dp,
    private val followingComics: ImmutableList<ComicGridModel>,
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // The keyed remember keeps one click object across recompositions and rebuilds it only
            // when the callback, list or index changes.
            val onTopClick = remember(onClick, comics, index) {
                ItemClickAction(onClick, comics, index, 0)
            }
            ComicCover(
                comics[index].thumbnail,
                modifier = Modifier
                    .clickable(onClick = onTopClick)
                    .size(thumbWidth),
            )
            // lastIndex is -1 for an empty list, so this holds only when a second comic exists.
            // For example, with 5 comics and 3 following, indices 0 to 2 draw two covers while 3
            // and 4 take the else branch.
            if (index <= followingComics.lastIndex) {
                Spacer(modifier = Modifier.height(CWTheme.dim.space8dp))
                val onBottomClick = remember(onClick, followingComics, index) {
                    ItemClickAction(onClick, followingComics, index, 1)
                }
                ComicCover(
                    followingComics[index].thumbnail,
                    modifier = Modifier
                        .clickable(onClick = onBottomClick)
                        .size(thumbWidth),
                )
            } else if (followingComics.isNotEmpty()) {
                // Keeps the column height aligned with items that have a second cover
                Spacer(modifier = Modifier.height(CWTheme.dim.space8dp))
                Spacer(modifier = Modifier.size(thumbWidth))
            }
        }
    }
}
