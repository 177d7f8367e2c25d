/*
 * Builds the horizontal pager for a manuscript. A fill-size modifier gets a pointer-input gesture
 * loop and then a zoom graphics layer, and HorizontalPager renders the manuscript pages followed
 * by the after-reading pages. The same ZoomState is fed by the gesture loop and read by the layer
 * block and by the swipe-enable flag.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import jp.co.galnorex.cwapp.android.ui.viewer.ZoomLayerBlock
import kotlinx.coroutines.CoroutineScope

class HorizontalPagerContent(private val zoomState: ZoomState, private val modifier: Modifier, private val pageCount: Int, private val pagerState: PagerState, private val reverseLayout: Boolean, private val scope: CoroutineScope, private val pageContents: List<@Composable () -> Unit>, private val afterReadingContents: List<@Composable () -> Unit>) {
    @Composable
    operator fun invoke() {
        // Paging by swipe is only allowed while the page is not zoomed.
        val scrollEnabled = zoomState.scale == 1.0f
        val modifierFillMaxSize = modifier.fillMaxSize()
        // Keyed on pageCount only, so the gesture loop restarts with a fresh handler when the page
        // count changes. pointerInput comes before graphicsLayer, so gesture positions are
        // measured in the untransformed bounds.
        val modifierPointerInput = modifierFillMaxSize.pointerInput(pageCount, PointerGestureLoop(pagerState, pageCount, scope, zoomState))
        // Remembered per ZoomState, so the same block is reused across recompositions until a
        // different ZoomState arrives.
        val layerBlock = remember(zoomState) { ZoomLayerBlock(zoomState, 2) }
        val modifierGraphicsLayer = modifierPointerInput.graphicsLayer(layerBlock)
        // Two pages are composed beyond each side of the viewport. With pageCount 10, page 11
        // shows afterReadingContents[1], and a page index past that list shows nothing.
        HorizontalPager(
            state = pagerState,
            modifier = modifierGraphicsLayer,
            beyondViewportPageCount = 2,
            userScrollEnabled = scrollEnabled,
            reverseLayout = reverseLayout
        ) { page ->
            // The manuscript pages come first, then the after-reading pages.
            if (page < pageCount) pageContents[page]() else afterReadingContents.getOrNull(page - pageCount)?.invoke()
        }
    }
}
