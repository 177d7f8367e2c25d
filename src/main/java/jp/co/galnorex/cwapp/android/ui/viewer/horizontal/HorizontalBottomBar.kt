/*
 * Builds the horizontal viewer's bottom bar by plugging a page slider and the episode icons into
 * ViewerBottomBar. The slider reads the current page and page count from the shared PagerState
 * and, when moved, scrolls that same pager. HorizontalSliderWrapper and BottomBarContentLambda
 * each return a composable lambda, which the `()` after each call runs inside its slot.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomBar
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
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
    // scrollToPage is a suspend function, so it needs a scope tied to this composition; that scope
    // is cancelled when the bar leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The slider runs right to left for right-to-left comics; moving it turns the pager to that
    // page.
    ViewerBottomBar(
        visible = visible,
        trailingContent = {
            HorizontalSliderWrapper(
                Modifier,
                state.currentReadingDirection == ReadingDirectionModel.RIGHT_TO_LEFT,
                pagerState.currentPage,
                pagerState.pageCount,
            ) { page ->
                coroutineScope.launch { pagerState.scrollToPage(page) }
                // launch returns at once, so onChangeScrollBar runs before the pager has finished
                // moving to the new page.
                onChangeScrollBar()
            }()
        },
        iconContent = {
            BottomBarContentLambda(
                state,
                moveToNextEpisode,
                moveToPreviousEpisode,
                onComicDetailClicked,
                onSwitchReadingDirection,
                0
            )()
        }
    )
}
