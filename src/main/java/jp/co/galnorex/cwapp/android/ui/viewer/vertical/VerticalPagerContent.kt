/*
 * Builds the vertical reader screen from a zoomable lazy page list and an overlay of top and
 * bottom overscroll indicators. The overscroll offsets arrive as State objects, and their values
 * are read during composition, so every offset change recomposes both the list modifier and the
 * indicator checks. Zoom state drives three parts: the gesture handler, the list's graphics layer,
 * and the scale test that hides the indicators.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import jp.co.galnorex.cwapp.android.ui.viewer.ZoomLayerBlock
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll.VerticalOverScrollContent
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll.VerticalOverScrollState
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll.bottomOverScrollGraphicsLayer
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll.nestedVerticalOverScroll
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll.topOverScrollGraphicsLayer
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll.verticalOverScrollOffset
import kotlinx.coroutines.CoroutineScope

/**
 * Zoomable page list of the vertical pager with the top and bottom overscroll indicators,
 * which are shown only while the content is not zoomed.
 */
@Composable
internal fun VerticalPagerContent(
    overscrollState: VerticalOverScrollState,
    verticalTopOffset: State<Float>,
    verticalBottomOffset: State<Float>,
    zoomState: ZoomState,
    listState: LazyListState,
    coroutineScope: CoroutineScope,
    pageContents: List<@Composable () -> Unit>,
    afterReadingContents: List<(LazyListScope) -> Unit>,
    isEnabledPrevEpisode: MutableState<Boolean>,
    isEnabledNextEpisode: MutableState<Boolean>,
) {
    // Local aliases of the State holders; `.value` is read below during composition, so changes to
    // either offset trigger recomposition.
    val topOffset = verticalTopOffset
    val bottomOffset = verticalBottomOffset
    // The chain runs in this order: nested overscroll handling, then the offset, then pointer
    // input. The Unit key means the gesture coroutine starts once and keeps the scope and zoom
    // state it was first given across recompositions.
    val gestureModifier = Modifier
        .fillMaxSize()
        .nestedVerticalOverScroll(overscrollState)
        .verticalOverScrollOffset(topOffset.value.dp, bottomOffset.value.dp)
        .pointerInput(Unit, ZoomGestureHandler2(coroutineScope, zoomState))
    // The graphics-layer block is remembered per zoomState, so the list gets the same block
    // instance until a different zoom state is passed.
    LazyColumn(
        modifier = gestureModifier.graphicsLayer(remember(zoomState) { ZoomLayerBlock(zoomState, 1) }),
        state = listState,
    ) {
        // The pages, then the after-reading items.
        items(pageContents) { pageContent -> pageContent() }
        // Each after-reading entry is called with this LazyListScope as its receiver, so its items
        // follow all pages in list order.
        afterReadingContents.forEach { it(this) }
    }
    // Full-size sibling emitted after the list; it holds only the indicators.
    Box(modifier = Modifier.fillMaxSize()) {
        // Scale is compared exactly: an offset of 40f at scale 1f shows the top indicator, while
        // the same offset at scale 1.01f hides it.
        if (topOffset.value > 0f && zoomState.scale == 1f) {
            // A 164dp-tall, full-width indicator pinned to the top, translated by the current top
            // offset.
            VerticalOverScrollContent(
                modifier = Modifier.height(164.dp).fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .topOverScrollGraphicsLayer(topOffset.value.dp),
                isAtTop = true,
                showPrevious = isEnabledPrevEpisode.value,
            )
        }
        // The bottom check uses the opposite sign: an offset of -30f shows the indicator, and 0f
        // hides it, so at zero neither indicator appears.
        if (bottomOffset.value < 0f && zoomState.scale == 1f) {
            // The bottom counterpart takes showNext from the next-episode flag.
            VerticalOverScrollContent(
                modifier = Modifier.height(164.dp).fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .bottomOverScrollGraphicsLayer(bottomOffset.value.dp),
                isAtTop = false,
                showNext = isEnabledNextEpisode.value,
            )
        }
    }
}
