package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomBar
import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerScrollBar
import jp.co.galnorex.cwapp.viewer.ViewerState
import kotlinx.coroutines.launch

@Composable
fun HorizontalBottomBar(
    visible: Boolean,
    state: ViewerState,
    pagerState: PagerState,
    moveToNextEpisode: () -> Unit,
    moveToPreviousEpisode: () -> Unit,
    onChangeScrollBar: () -> Unit,
    onComicDetailClicked: () -> Unit,
    onSwitchReadingDirection: () -> Unit,
) {
    // Scroll jobs run in the composition's scope and are cancelled when this bar leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Before pageSplitList is filled, the label shows a placeholder of totalScenes minus 1 with
    // current 0. For example, 21 scenes gives "0/20", and a null season or viewer gives "0/0".
    ViewerBottomBar(
        visible = visible,
        trailingContent =  {
            val (totalCount, currentCount) = if (state.pageSplitList.isEmpty()) {
                // ページ数が取得できるまでの暫定値
                Pair(state.season?.viewer?.totalScenes?.minus(1) ?: 0, 0)
            } else {
                // currentPage is 0-based and the slider and label are 1-based, so page index 11
                // shows as 12.
                val currentCount = pagerState.currentPage + 1
                // The opposite label counts from the other end. With 20 pages on page 12, it reads
                // "8/20".
                Pair(pagerState.pageCount, currentCount)
            }

            ViewerScrollBar(
                questionIconID = R.drawable.question,
                slideBarValue = currentCount.toFloat(),
                slideBarValueRange = 0f..totalCount.toFloat(),
                slideBarValueFinished = totalCount,
                scrollLabelText = "$currentCount/$totalCount",
                scrollNextButtonID = R.drawable.double_arrow,
                scrollBackButtonID = R.drawable.double_arrow,
                oppositeScrollLabelText = "${pagerState.pageCount - currentCount}/${pagerState.pageCount}",
                questionClicked = onChangeScrollBar,
                slideBarValueChange = {
                    coroutineScope.launch {
                        // This turns the 1-based slider value back into a page index, so slider 5
                        // scrolls to index 4.
                        pagerState.scrollToPage(it.toInt() - 1)
                    }
                },
                scrollAbsoluteValueChange = {
                    coroutineScope.launch {
                        pagerState.scrollToPage(it)
                    }
                },
                rightArrowClicked = {
                    coroutineScope.launch {
                        // Jumps straight to the last page without animating.
                        pagerState.scrollToPage(pagerState.pageCount - 1)
                    }
                },
                leftArrowClicked = {
                    coroutineScope.launch {
                        // Jumps straight to the first page.
                        pagerState.scrollToPage(0)
                    }
                }
            )
        },
        iconContent = {
            BottomBarContent(
                state = state,
                onMoveToNextEpisode = moveToNextEpisode,
                onMoveToPreviousEpisode = moveToPreviousEpisode,
                onComicDetailClicked = onComicDetailClicked,
                onSwitchReadingDirection = onSwitchReadingDirection
            )
        }
    )
}
