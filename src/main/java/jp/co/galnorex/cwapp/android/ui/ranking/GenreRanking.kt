/*
 * Shows ranking categories as a tab row above a looping horizontal pager. The pager's page is
 * reduced by modulo to pick the highlighted tab. Tab clicks scroll the pager by a relative offset,
 * so the two views stay in step through the shared pager state.
 */
package jp.co.galnorex.cwapp.android.ui.ranking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

import app.ranking.GenreRankingPagerItem
import jp.co.galnorex.cwapp.android.components.InfiniteLoopTabView
import jp.co.galnorex.cwapp.android.ext.rememberLoopPagerState
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

@Composable
fun GenreRanking(
    rankingCategories: ImmutableList<RankingCategoryModel>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    isActive: Boolean,
    onRefreshFinished: () -> Unit,
    onItemClicked: (ComicOverviewModel) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // This is keyed on the category list, so selectedIndex is taken as the starting page only when
    // the list changes. Later changes to selectedIndex alone are ignored.
    val initialPage = rememberSaveable(rankingCategories) { selectedIndex }
    val pagerState = rememberLoopPagerState(rankingCategories, initialPage)
    // ループするページ位置からカテゴリのインデックスを求める
    val currentPage = rememberSaveable(pagerState.currentPage) {
        // For example, with 5 categories, looped page 12 maps to category 2. This requires a
        // non-empty category list.
        pagerState.currentPage % rankingCategories.size
    }

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        InfiniteLoopTabView(
            tabs = rankingCategories,
            selectedIndex = currentPage,
            onTabClick = { index ->
                coroutineScope.launch {
                    // The pager scrolls by the tab's offset from the current category rather than
                    // to the tab index, so it keeps its place in the loop. For example, at page 12
                    // (category 2), tapping tab 4 targets page 14.
                    pagerState.animateScrollToPage(pagerState.currentPage + index - currentPage)
                }
            }
        )
        // Each page gets its raw looped index and the whole category list, rather than a single
        // category.
        HorizontalPager(
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
            pageContent = { page ->
                GenreRankingPagerItem(
                    page = page,
                    rankingCategories = rankingCategories,
                    pagerState = pagerState,
                    isActive = isActive,
                    onItemClicked = onItemClicked,
                    onRefreshFinished = onRefreshFinished
                )
            }
        )
    }
}
