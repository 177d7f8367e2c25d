/*
 * Builds the viewer screen's reading surface and connects its gestures and callbacks to the
 * caller. Once the reading direction is known, a key block owns a zoom state, a coroutine scope
 * and tap handling. It then picks the list-based vertical viewer or the pager-based horizontal
 * viewer, and both receive the same state, loader, ad views and callbacks. Toolbar and
 * page-counter visibility are MutableStates shared with the caller, and both viewers close them
 * through one lambda. The progress indicator and the two follow toasts sit outside the key block,
 * so they never wait for a direction.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.components.toast.FollowToast
import jp.co.galnorex.cwapp.android.components.toast.FollowToastState
import jp.co.galnorex.cwapp.android.components.zoom.rememberZoomState
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.HorizontalViewer
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.VerticalViewer
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.viewer.ViewerState
import kotlinx.coroutines.launch

/**
 * The viewer screen's body: the zoomable vertical or horizontal viewer, the loading indicator and
 * the two follow toasts. Nothing but the toasts and the indicator is drawn until the reading
 * direction is known.
 */
@Composable
internal fun ViewerContent(
    modifier: Modifier,
    viewerState: ViewerState,
    readingDirection: ReadingDirectionModel?,
    scrollState: LazyListState,
    pagerState: PagerState,
    imageLoader: ImageLoader,
    adViews: AfterReadingAdViews?,
    showToolbar: MutableState<Boolean>,
    showPageNum: MutableState<Boolean>,
    isFollowed: MutableState<Boolean>,
    isComicFollowed: Boolean,
    isMainComicLabelFollowed: Boolean,
    comicFollowToastState: FollowToastState,
    mainComicLabelFollowToastState: FollowToastState,
    onTap: (zoomScale: Float, screenWidthPx: Float, offsetX: Float) -> Unit,
    onHideCounter: () -> Unit,
    onNextEpisodeClick: () -> Unit,
    onPreviousEpisodeClick: () -> Unit,
    onLikeClick: () -> Unit,
    onUnlikeClick: () -> Unit,
    onFollowComicClick: () -> Unit,
    onUnfollowComicClick: () -> Unit,
    onFollowMainComicLabelClick: () -> Unit,
    onUnfollowMainComicLabelClick: () -> Unit,
    onMainComicLabelClick: () -> Unit,
    onAfterReadingComicClick: (ComicGridModel) -> Unit,
    onStoreClick: (String, String) -> Unit,
    onRetry: () -> Unit,
) {
    // With no direction, no zoom state, scope or gesture handler is created. Going from null to a
    // value enters the key block fresh.
    if (readingDirection != null) {
        // A new zoom state per direction: the vertical and horizontal viewers have different
        // minimum scales.
        key(readingDirection) {
            // Because this is created inside key, switching direction discards the previous zoom
            // state, scale included, and starts a new one.
            val zoomState = rememberZoomState(readingDirection)
            val configuration = LocalConfiguration.current
            // The screen size is set in dp from the current configuration on every recomposition,
            // so a rotation updates the content size on the next pass.
            zoomState.setContentSize(
                Size(configuration.screenWidthDp.toFloat(), configuration.screenHeightDp.toFloat())
            )
            // This scope belongs to the key block. A double-tap zoom animation still running when
            // the direction changes is cancelled with it.
            val coroutineScope = rememberCoroutineScope()
            // The count is 0 while the manuscript or its page list is null; a 20-page manuscript
            // gives 20. A change in this count restarts the pointer input below with a new gesture
            // block.
            val totalPages = viewerState.manuscript?.pages?.size ?: 0
            // Closes the toolbar and the page counter when the reader scrolls or taps a page.
            val closeViewerTools: () -> Unit = {
                showToolbar.value = false
                showPageNum.value = false
            }
            // An image that fails after its signed URL expired is fetched again with the episode.
            val onImageLoadError: () -> Unit = {
                if (viewerState.shouldRefreshCurrentEpisode()) onRetry()
            }
            // The viewers apply the zoom to their own pages; this box gives it the layout size.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(CWTheme.colorScheme.backgroundPrimary)
                    .onSizeChanged(ZoomLayerBlock(zoomState, 0))
                    // The tap position is compared with the screen width in pixels.
                    .pointerInput(totalPages) {
                        // The width is read from the configuration when the gesture block starts
                        // and converted with the pointer scope's density. The zoom scale and tap x
                        // are read at tap time instead.
                        val screenWidthPx = configuration.screenWidthDp.dp.toPx()
                        // With onDoubleTap set, a single tap reaches onTap only after the
                        // double-tap timeout passes. A double tap launches
                        // ZoomToggleAnimationEffect at its offset and never calls onTap.
                        detectTapGestures(
                            onDoubleTap = { offset ->
                                coroutineScope.launch { ZoomToggleAnimationEffect(zoomState, offset)() }
                            },
                            onTap = { offset -> onTap(zoomState.scale, screenWidthPx, offset.x) },
                        )
                    }
            ) {
                // Only VERTICAL uses the list viewer and scrollState. Both left-to-right and
                // right-to-left go to the pager with pagerState.
                if (readingDirection == ReadingDirectionModel.VERTICAL) {
                    // Only this viewer receives onHideCounter, through onChangeScrollbar, so
                    // scrollbar changes from the horizontal pager do not call it.
                    VerticalViewer(
                        state = viewerState,
                        zoomState = zoomState,
                        imageLoader = imageLoader,
                        lazyListState = scrollState,
                        showSlider = showToolbar.value,
                        showScrollDirection = isFollowed.value,
                        showPageCounter = showPageNum.value,
                        onPageScrolled = closeViewerTools,
                        onChangeScrollbar = onHideCounter,
                        moveToPrevEpisode = onPreviousEpisodeClick,
                        moveToNextEpisode = onNextEpisodeClick,
                        onLikeClicked = onLikeClick,
                        onUnLikeClicked = onUnlikeClick,
                        onFollowComic = onFollowComicClick,
                        onUnFollowComic = onUnfollowComicClick,
                        onAfterReadingComicClicked = onAfterReadingComicClick,
                        closeViewerTools = closeViewerTools,
                        views = adViews,
                        onStoreClicked = onStoreClick,
                        onImageLoadError = onImageLoadError,
                        onFollowLabel = onFollowMainComicLabelClick,
                        onUnFollowLabel = onUnfollowMainComicLabelClick,
                        onLabelClicked = onMainComicLabelClick,
                    )
                } else {
                    // This branch passes the same values under other parameter names. showToolbar
                    // goes to isPageCounterVisible, showPageNum to isPageCounterEnabled, and
                    // isFollowed to isScrollDirectionVisible.
                    HorizontalViewer(
                        state = viewerState,
                        imageLoader = imageLoader,
                        zoomState = zoomState,
                        pagerState = pagerState,
                        isPageCounterVisible = showToolbar.value,
                        isScrollDirectionVisible = isFollowed.value,
                        isPageCounterEnabled = showPageNum.value,
                        onPageScrolled = closeViewerTools,
                        moveToPrevEpisode = onPreviousEpisodeClick,
                        moveToNextEpisode = onNextEpisodeClick,
                        onLikeClicked = onLikeClick,
                        onUnLikeClicked = onUnlikeClick,
                        onFollowComic = onFollowComicClick,
                        onUnFollowComic = onUnfollowComicClick,
                        onAfterReadingComicClicked = onAfterReadingComicClick,
                        closeViewerTools = closeViewerTools,
                        views = adViews,
                        onStoreClicked = onStoreClick,
                        onImageLoadError = onImageLoadError,
                        onFollowLabel = onFollowMainComicLabelClick,
                        onUnFollowLabel = onUnfollowMainComicLabelClick,
                        onLabelClicked = onMainComicLabelClick,
                    )
                }
            }
        }
    }
    // Loading is shown only while no follow request is in flight and no manuscript is loaded yet.
    if (viewerState.status.isLoading() &&
        !comicFollowToastState.isFollowButtonClicked &&
        !mainComicLabelFollowToastState.isFollowButtonClicked &&
        viewerState.manuscript == null
    ) {
        // Once a manuscript is present, later loading states leave the pages on screen without
        // this indicator.
        ProgressView()
    }
    // The comic toast takes its show flag from comicFollowToastState and its follow state from
    // isComicFollowed, after the add and remove messages.
    FollowToast(
        R.string.comic_detail_add_follow_toast_desc,
        R.string.comic_detail_remove_follow_toast_desc,
        comicFollowToastState.isShowFollowToast,
        isComicFollowed
    )
    // The label toast has its own add message but reuses the comic detail remove message.
    FollowToast(
        R.string.label_add_follow_toast_desc,
        R.string.comic_detail_remove_follow_toast_desc,
        mainComicLabelFollowToastState.isShowFollowToast,
        isMainComicLabelFollowed
    )
}
