/*
 * Builds a horizontally paged reader for one episode. Each manuscript page becomes a composable
 * slot, and a remembered list of after-reading slots (summary panel, optional ads, optional latest
 * book) is passed to HorizontalPager alongside them. Reading direction comes from the comic model.
 * Scroll starts are observed on the shared PagerState and forwarded to the caller. The
 * scroll-direction and page-counter overlays sit in the same Box as the pager and read their
 * position from that same PagerState, while user actions are handed straight through as callbacks.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import jp.co.galnorex.cwapp.android.ui.viewer.AfterReadingAdViews
import jp.co.galnorex.cwapp.android.ui.viewer.PageCounter
import jp.co.galnorex.cwapp.android.ui.viewer.ScrollDirection
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.viewer.ViewerState
import kotlinx.coroutines.flow.filter

@Composable
fun HorizontalViewer(
    state: ViewerState,
    imageLoader: ImageLoader,
    zoomState: ZoomState,
    pagerState: PagerState,
    isPageCounterVisible: Boolean,
    isScrollDirectionVisible: Boolean,
    isPageCounterEnabled: Boolean,
    modifier: Modifier = Modifier,
    onPageScrolled: () -> Unit,
    moveToPrevEpisode: () -> Unit,
    moveToNextEpisode: () -> Unit,
    onLikeClicked: () -> Unit,
    onUnLikeClicked: () -> Unit,
    onFollowComic: () -> Unit,
    onUnFollowComic: () -> Unit,
    onAfterReadingComicClicked: (ComicGridModel) -> Unit,
    closeViewerTools: () -> Unit,
    views: AfterReadingAdViews?,
    onStoreClicked: (String, String) -> Unit,
    onImageLoadError: () -> Unit,
    onFollowLabel: () -> Unit,
    onUnFollowLabel: () -> Unit,
    onLabelClicked: () -> Unit
) {
    val context = LocalContext.current
    val isSettledState = remember { mutableStateOf(false) }
    val isSettled = isSettledState.value

    // Notifies each time a page scroll starts
    LaunchedEffect(pagerState) {
        // snapshotFlow emits only when isScrollInProgress changes, so one drag produces a single
        // true followed by a false, and filtering for true calls onPageScrolled once per gesture.
        // Keying on pagerState restarts this collection if a different pager state is passed in.
        snapshotFlow { pagerState.isScrollInProgress }
            .filter { it }
            .collect { onPageScrolled() }
    }

    // Keyed only on state, so the list is rebuilt when ViewerState changes but not when views
    // alone changes. The order is fixed: summary panel, then ad creatives 0 and 1, then the latest
    // book. For example, views present and no latestBook gives three slots, and both absent gives
    // one.
    val afterReadingContents = remember(state) {
        buildList<@Composable () -> Unit> {
            add {
                HorizontalAfterReading(
                    viewerState = state,
                    onNextEpisodeButtonClicked = moveToNextEpisode,
                    onLikeClicked = onLikeClicked,
                    onUnLikeClicked = onUnLikeClicked,
                    onFollowComic = onFollowComic,
                    onUnFollowComic = onUnFollowComic,
                    onFollowLabel = onFollowLabel,
                    onUnFollowLabel = onUnFollowLabel,
                    onLabelClicked = onLabelClicked,
                    onAfterReadingComicClicked = onAfterReadingComicClicked
                )
            }
            if (views != null) {
                add { AfterReadingAdSlot(creativeQty = 0, afterReadingAdViews = views) }
                add { AfterReadingAdSlot(creativeQty = 1, afterReadingAdViews = views) }
            }
            state.latestBook?.let {
                add { LatestBookSlot(it, onStoreClicked) }
            }
        }
    }

    // Every PageContentSlot created below gets this same mutable index object, so all slots share
    // one value.
    val page = remember { mutableIntStateOf(0) }
    // A null comic or any other direction counts as left-to-right.
    val isRightToLeft = state.comic?.readingDirectionModel == ReadingDirectionModel.RIGHT_TO_LEFT

    // These lambdas are not remembered and are recreated on each recomposition. A null manuscript
    // yields no page slots, which leaves only the after-reading slots in the pager.
    val contentSlots = state.manuscript?.pages?.map { pageModel ->
        @Composable {
            PageContentSlot(
                page = pageModel,
                context = context,
                imageLoader = imageLoader,
                onTap = onImageLoadError,
                pageIndex = page
            )
        }
    } ?: emptyList()

    // Children draw in order, so the overlays added after the pager appear on top of it.
    Box(modifier = modifier.fillMaxSize()) {
        HorizontalPager(
            zoomState = zoomState,
            isRightToLeft = isRightToLeft,
            pagerState = pagerState,
            viewerState = state,
            isOverScrollDisabled = isSettled,
            pageContents = contentSlots,
            afterReadingContents = afterReadingContents,
            moveToPrevEpisode = moveToPrevEpisode,
            moveToNextEpisode = moveToNextEpisode,
            closeViewerTools = closeViewerTools
        )
        ScrollDirection(
            visible = isScrollDirectionVisible,
            readingDirection = state.currentReadingDirection
        )
        // Shown only when both flags are true; the index and total come straight from pagerState.
        PageCounter(
            visible = isPageCounterVisible && isPageCounterEnabled,
            index = pagerState.currentPage,
            pageCount = pagerState.pageCount
        )
    }
}
