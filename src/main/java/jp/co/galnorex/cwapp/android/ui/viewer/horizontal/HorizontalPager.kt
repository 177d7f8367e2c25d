/*
 * Shows the episode's pages in a horizontal pager and handles pulling past either edge to reach
 * the previous or next episode. Two checkers are built from the zoom state and reading direction,
 * with the episode callbacks swapped between the left and right edge, and both are given to one
 * overscroll state. When overscroll is enabled, that state drives the nested-scroll and offset
 * modifiers on the pager content. An overlaid Box reads the same left and right offsets to draw an
 * edge indicator, but only while the content is unzoomed.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.overscroll.HorizontalOverScrollContent
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.overscroll.horizontalOverScrollOffset
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.overscroll.leftOverScrollGraphicsLayer
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.overscroll.nestedHorizontalOverScroll
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.overscroll.rightOverScrollGraphicsLayer
import jp.co.galnorex.cwapp.viewer.ViewerState

import unnamed.rememberHorizontalOverScrollState

@Composable
fun HorizontalPager(
    zoomState: ZoomState,
    isRightToLeft: Boolean,
    pagerState: PagerState,
    viewerState: ViewerState,
    isOverScrollDisabled: Boolean,
    pageContents: List<@Composable () -> Unit>,
    afterReadingContents: List<@Composable () -> Unit>,
    moveToPrevEpisode: () -> Unit,
    moveToNextEpisode: () -> Unit,
    closeViewerTools: () -> Unit,
) {
    // Only the regular pages are counted here; afterReadingContents is passed separately and not
    // included in this size.
    val pageSize = pageContents.size
    val scope = rememberCoroutineScope()
    // Each checker is rebuilt when the zoom state, direction or either callback changes. The left
    // one maps forward to the next episode, and the right one maps forward to the previous
    // episode.
    val leftOverScrollCheck = remember(zoomState, isRightToLeft, moveToNextEpisode, moveToPrevEpisode) {
        ZoomScaleCheck(
            zoomState,
            isRightToLeft,
            onForward = moveToNextEpisode,
            onBackward = moveToPrevEpisode,
            variant = 0
        )
    }
    val rightOverScrollCheck = remember(zoomState, isRightToLeft, moveToPrevEpisode, moveToNextEpisode) {
        ZoomScaleCheck(
            zoomState,
            isRightToLeft,
            onForward = moveToPrevEpisode,
            onBackward = moveToNextEpisode,
            variant = 1
        )
    }
    val overscrollState = rememberHorizontalOverScrollState(
        leftOverScrollChecker = leftOverScrollCheck,
        rightOverScrollChecker = rightOverScrollCheck
    )

    // The key is the current in-progress flag, so the effect restarts each time an overscroll
    // gesture starts or ends.
    LaunchedEffect(overscrollState.isOverScrollInProgress.value) {
        OverScrollCheckEffect(overscrollState, closeViewerTools)
    }

    val leftOffset = overscrollState.horizontallyLeftOffset
    val rightOffset = overscrollState.horizontallyRightOffset

    // Both flags are recomputed only when viewerState.status changes. A change to prevEpisode or
    // nextEpisode alone keeps the old value until the status changes.
    val hasPrevEpisode by remember(viewerState.status) {
        mutableStateOf(viewerState.prevEpisode != null)
    }
    val hasNextEpisode by remember(viewerState.status) {
        mutableStateOf(viewerState.nextEpisode != null)
    }

    // When disabled, the pager gets a plain Modifier, so no overscroll is intercepted and no
    // offset is applied. The indicator Box below still reads the offsets.
    val nestedModifier = if (!isOverScrollDisabled) {
        Modifier
            .nestedHorizontalOverScroll(overscrollState)
            .horizontalOverScrollOffset(
                rightOffsetDp = rightOffset.value.dp,
                leftOffsetDp = leftOffset.value.dp
            )
    } else {
        Modifier
    }

    // Providing null removes Compose's default overscroll effect, so only the custom edge offset
    // is visible.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // HorizontalPagerContent returns a composable lambda, which is invoked immediately with
        // the trailing ().
        HorizontalPagerContent(
            zoomState,
            nestedModifier,
            pageSize,
            pagerState,
            isRightToLeft,
            scope,
            pageContents,
            afterReadingContents,
        )()
    }

    // The Box is emitted after the pager, so the indicators draw on top of the pages. Both
    // indicators require a scale of exactly 1f, so neither appears while zoomed.
    Box(modifier = Modifier.fillMaxSize()) {
        // 右側のオーバースクロールするオフセット
        if (rightOffset.value < 0 && zoomState.scale == 1f) {
            // The right indicator appears only for a negative right offset. It is a 115dp
            // full-height strip anchored to the end edge and moved by that offset in dp.
            val rightModifier = Modifier
                .width(115.dp)
                .fillMaxHeight()
                .align(Alignment.CenterEnd)
                .rightOverScrollGraphicsLayer(rightOffset.value.dp)

            HorizontalOverScrollContent(
                isRightEdge = true,
                isRightToLeft = isRightToLeft,
                modifier = rightModifier,
                isStartOverScrollEnabled = hasPrevEpisode,
                isEndOverScrollEnabled = hasNextEpisode
            )
        }

        // 左側のオーバースクロールするオフセット
        if (leftOffset.value > 0 && zoomState.scale == 1f) {
            // The left indicator mirrors the right one and appears only for a positive left
            // offset. Both indicators receive the same previous and next availability flags.
            val leftModifier = Modifier
                .width(115.dp)
                .fillMaxHeight()
                .align(Alignment.CenterStart)
                .leftOverScrollGraphicsLayer(leftOffset.value.dp)

            HorizontalOverScrollContent(
                isRightEdge = false,
                isRightToLeft = isRightToLeft,
                modifier = leftModifier,
                isStartOverScrollEnabled = hasPrevEpisode,
                isEndOverScrollEnabled = hasNextEpisode
            )
        }
    }
}
