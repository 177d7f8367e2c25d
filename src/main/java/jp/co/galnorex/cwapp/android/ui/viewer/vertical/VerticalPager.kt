/*
 * Hosts the vertical-scroll viewer. It turns a pull past the top or bottom of the list into a move
 * to the previous or next episode, but only while the page is not zoomed in. It then passes the
 * list, zoom state and pull offsets to VerticalPagerContent. Viewer tools close whenever an
 * overscroll starts.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll.rememberVerticalOverScrollState
import jp.co.galnorex.cwapp.viewer.ViewerState

import kotlinx.coroutines.CoroutineScope

/**
 * 縦スクロールのビューワーコンテンツ
 *
 * @param listState [LazyListState]
 * @param zoomState [ZoomState]
 * @param viewerState [ViewerState]
 * @param pageContents ページのコンテンツ
 * @param afterReadingContents 読了後のコンテンツ
 * @param moveToPrevEpisode pull-to-refreshでの callback
 * @param moveToNextEpisode pull-to-nextEpisodeでの callback
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VerticalPager(
    listState: LazyListState,
    zoomState: ZoomState,
    viewerState: ViewerState,
    pageContents: List<@Composable () -> Unit>,
    afterReadingContents: List<(LazyListScope) -> Unit>,
    moveToPrevEpisode: () -> Unit,
    moveToNextEpisode: () -> Unit,
    closeViewerTools: () -> Unit
) {
    // Remembered so it survives recomposition, and cancelled when the pager leaves composition. It
    // is passed down to VerticalPagerContent.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Keyed on status, not on the episodes. A new status rebuilds the flag from prevEpisode, but a
    // change to prevEpisode under the same status is not picked up.
    val isExistPreviousEpisode = remember(viewerState.status) { mutableStateOf(viewerState.prevEpisode != null) }
    val isExistNextEpisode = remember(viewerState.status) { mutableStateOf(viewerState.nextEpisode != null) }
    // The scale is checked when the pull ends, not when the lambda is remembered. At a scale of
    // 1.5 a top pull does nothing, and at 1.0 it calls moveToPrevEpisode.
    val pullToRefreshAction: () -> Unit = remember(zoomState, moveToPrevEpisode) {
        { if (zoomState.scale <= 1f) moveToPrevEpisode() }
    }
    val pullToNextEpisodeAction: () -> Unit = remember(zoomState, moveToNextEpisode) {
        { if (zoomState.scale <= 1f) moveToNextEpisode() }
    }
    val verticalOverScrollState = rememberVerticalOverScrollState(
        onTopOverScrollEnd = pullToRefreshAction,
        onBottomOverScrollEnd = pullToNextEpisodeAction
    )

    val verticalPullToRefreshOffset = verticalOverScrollState.verticalTopOffset
    val verticalPullToNextEpisodeOffset = verticalOverScrollState.verticalBottomOffset

    // BottomBar非表示処理
    LaunchedEffect(verticalOverScrollState.isOverScrollInProgress.value) {
        // The effect reruns each time the flag flips. Only the change to true closes the tools,
        // and the end of an overscroll does nothing here.
        if (verticalOverScrollState.isOverScrollInProgress.value) {
            // オーバースクロール中にはBottomBarを非表示にしたい
            closeViewerTools()
        }
    }

    // Providing null turns off the default overscroll effect for everything inside. The pull
    // offsets from verticalOverScrollState are then handed to VerticalPagerContent instead.
    val emptyOverScrollEffect: OverscrollConfiguration? = null
    CompositionLocalProvider(LocalOverscrollConfiguration provides emptyOverScrollEffect) {
        VerticalPagerContent(
            overscrollState = verticalOverScrollState,
            verticalTopOffset = verticalPullToRefreshOffset,
            verticalBottomOffset = verticalPullToNextEpisodeOffset,
            zoomState = zoomState,
            listState = listState,
            coroutineScope = coroutineScope,
            pageContents = pageContents,
            afterReadingContents = afterReadingContents,
            isEnabledPrevEpisode = isExistPreviousEpisode,
            isEnabledNextEpisode = isExistNextEpisode
        )
    }
}
