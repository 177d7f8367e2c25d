/*
 * Draws the ranking page for one pager slot by mapping the page number onto the category list. The
 * page is marked as refreshing only while the slot is active and its category matches the pager's
 * current one.
 */
package app.ranking

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import jp.co.galnorex.cwapp.android.ui.ranking.GenreRankingPage
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun GenreRankingPagerItem(
    page: Int,
    rankingCategories: ImmutableList<RankingCategoryModel>,
    pagerState: PagerState,
    isActive: Boolean,
    onItemClicked: (ComicOverviewModel) -> Unit,
    onRefreshFinished: () -> Unit,
) {
    // The modulo wraps pages in a cycle, so page 7 with 5 categories shows index 2. With no
    // remember keys, the category stays fixed for this slot. An empty list makes the modulo throw.
    val category = remember { rankingCategories[page % rankingCategories.size] }
    val isVisible by remember(isActive) {
        // The current category is read once, when the state is (re)created
        val currentCategory = rankingCategories[pagerState.currentPage % rankingCategories.size]
        derivedStateOf { isActive && category == currentCategory }
    }
    GenreRankingPage(
        category = category,
        onClicked = onItemClicked,
        refreshing = isVisible,
        onRefreshFinished = onRefreshFinished,
    )
}
