/*
 * Assembles the vertical-scrolling comic viewer. It builds one composable per manuscript page plus
 * a single after-reading block and hands them to VerticalPager, which scrolls them through
 * lazyListState. The same list state drives the overlays: its first visible item index feeds the
 * side slider and the page counter, and moving the slider scrolls the list in turn. The slider,
 * scroll-direction hint and page counter sit above the pager in one Box, each shown or hidden by
 * the flags passed in.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import coil.ImageLoader

import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import jp.co.galnorex.cwapp.android.ui.viewer.AfterReadingAdViews
import jp.co.galnorex.cwapp.android.ui.viewer.PageCounter
import jp.co.galnorex.cwapp.android.ui.viewer.ScrollDirection
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.viewer.ViewerState

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
fun VerticalViewer(
    state: ViewerState,
    zoomState: ZoomState,
    imageLoader: ImageLoader,
    lazyListState: LazyListState,
    showSlider: Boolean,
    showScrollDirection: Boolean,
    showPageCounter: Boolean,
    modifier: Modifier = Modifier,
    onPageScrolled: () -> Unit,
    onChangeScrollbar: () -> Unit,
    moveToPrevEpisode: () -> Unit,
    moveToNextEpisode: () -> Unit,
    onLikeClicked: () -> Unit,
    onUnLikeClicked: () -> Unit,
    onFollowComic: () -> Unit,
    onUnFollowComic: () -> Unit,
    onAfterReadingComicClicked: (ComicGridModel) -> Unit,
    closeViewerTools: () -> Unit,
    views: AfterReadingAdViews?,
    onStoreClicked: (shopName: String, shopUrl: String) -> Unit,
    onImageLoadError: () -> Unit,
    onFollowLabel: () -> Unit,
    onUnFollowLabel: () -> Unit,
    onLabelClicked: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Keyed on state, so a new ViewerState instance rebuilds the count; a missing manuscript or
    // page list counts as 0.
    val pageCount = remember(state) {
        derivedStateOf { state.manuscript?.pages?.size ?: 0 }
    }
    // derivedStateOf recomposes readers only when the index changes, not on every scrolled pixel.
    val currentPage by remember {
        derivedStateOf { lazyListState.firstVisibleItemIndex }
    }
    val context = LocalContext.current

    // snapshotFlow emits only when isScrollInProgress changes, and the filter keeps the true
    // values. onPageScrolled therefore fires once when each scroll starts, not once per frame.
    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.isScrollInProgress }
            .filter { it }
            .collect { onPageScrolled() }
    }

    // Later Box children draw above earlier ones, which keeps the slider, direction hint and
    // counter on top of the pager.
    Box(modifier = modifier.fillMaxSize()) {
        // One retry counter is shared by all page contents: a retry on any page reloads them all.
        // It starts at 0.
        val retryCount = remember { mutableIntStateOf(0) }

        // index is the page's position in the manuscript, and a missing manuscript yields no page
        // contents at all.
        val contents = state.manuscript?.pages?.mapIndexed { index, page ->
            @Composable {
                VerticalViewerPageContent(
                    index = index,
                    pageModel = page,
                    context = context,
                    imageLoader = imageLoader,
                    onTap = onImageLoadError,
                    pageIndexState = retryCount,
                )
            }
        }.orEmpty()

        // Exactly one after-reading entry is always passed, even when there are no pages.
        val afterReadingContent = listOf(
            VerticalAfterReadingScope(
                state = state,
                moveToNextEpisode = moveToNextEpisode,
                onLikeClicked = onLikeClicked,
                onUnLikeClicked = onUnLikeClicked,
                onFollowComic = onFollowComic,
                onUnFollowComic = onUnFollowComic,
                onAfterReadingComicClicked = onAfterReadingComicClicked,
                views = views,
                onStoreClicked = onStoreClicked,
                onFollowLabel = onFollowLabel,
                onUnFollowLabel = onUnFollowLabel,
                onLabelClicked = onLabelClicked,
            )
        )

        VerticalPager(
            listState = lazyListState,
            zoomState = zoomState,
            viewerState = state,
            pageContents = contents,
            afterReadingContents = afterReadingContent,
            moveToPrevEpisode = moveToPrevEpisode,
            moveToNextEpisode = moveToNextEpisode,
            closeViewerTools = closeViewerTools,
        )

        // スライダー
        val hideEnter = slideInHorizontally(initialOffsetX = { it }) + fadeIn()
        // The lambdas receive the full width, so the slider slides in from, and out past, the
        // right edge while fading.
        val hideExit = slideOutHorizontally(targetOffsetX = { it }) + fadeOut()
        // Filling the height and aligning TopEnd makes the slider run the whole height of the
        // viewer along its trailing edge.
        AnimatedVisibility(
            visible = showSlider,
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth()
                .align(Alignment.TopEnd),
            enter = hideEnter,
            exit = hideExit,
        ) {
            VerticalSlider(
                value = remember {
                    // The thumb follows the first visible item, so scrolling the list moves the
                    // slider as well.
                    derivedStateOf { lazyListState.firstVisibleItemIndex.toFloat() }
                },
                count = pageCount.value,
                onValueChanged = { index ->
                    scope.launch { lazyListState.scrollToItem(index) }
                    onChangeScrollbar()
                }
            )
        }

        ScrollDirection(
            visible = showScrollDirection,
            readingDirection = state.currentReadingDirection,
        )

        // The counter shows only while the slider is visible, and its index is the first visible
        // item.
        PageCounter(
            visible = showSlider && showPageCounter,
            index = currentPage,
            pageCount = pageCount.value
        )
    }
}
