/*
 * Holds every input of the vertical viewer as fields so the screen can be passed around as a plain
 * composable lambda. Invoking it calls VerticalViewer once, with each field mapped to the
 * parameter of the same name. Nothing is computed or checked here, so behaviour and defaults come
 * from VerticalViewer and from whoever builds this object.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

import coil.ImageLoader

import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import jp.co.galnorex.cwapp.android.ui.viewer.AfterReadingAdViews
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * Field values are fixed at construction, so a change to a flag such as showAds, or to any
 * callback, needs a new instance before the viewer sees it.
 */
class VerticalViewerContent(
    val viewerState: ViewerState,
    val zoomState: ZoomState,
    val imageLoader: ImageLoader,
    val listState: LazyListState,
    val showAds: Boolean,
    val showControls: Boolean,
    val showSlider: Boolean,
    val modifier: Modifier,
    val onBackClick: () -> Unit,
    val onNextClick: () -> Unit,
    val onPreviousClick: () -> Unit,
    val onPageSelected: () -> Unit,
    val onSliderChange: () -> Unit,
    val onItemChange: () -> Unit,
    val onAdClick: () -> Unit,
    val onRetry: () -> Unit,
    val onTap: (Offset) -> Unit,
    val onShowMenu: () -> Unit,
    val afterReadingAdViews: AfterReadingAdViews,
    val adContent: @Composable () -> Unit,
    val onHideMenu: () -> Unit,
    val onScrollEnd: () -> Unit,
    val onZoomChange: () -> Unit,
    val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are named, so reordering the fields here or the parameters of VerticalViewer
        // cannot swap two callbacks of the same type, such as onNextClick and onPreviousClick.
        VerticalViewer(
            viewerState = viewerState,
            zoomState = zoomState,
            imageLoader = imageLoader,
            listState = listState,
            showAds = showAds,
            showControls = showControls,
            showSlider = showSlider,
            modifier = modifier,
            onBackClick = onBackClick,
            onNextClick = onNextClick,
            onPreviousClick = onPreviousClick,
            onPageSelected = onPageSelected,
            onSliderChange = onSliderChange,
            onItemChange = onItemChange,
            onAdClick = onAdClick,
            onRetry = onRetry,
            onTap = onTap,
            onShowMenu = onShowMenu,
            afterReadingAdViews = afterReadingAdViews,
            adContent = adContent,
            onHideMenu = onHideMenu,
            onScrollEnd = onScrollEnd,
            onZoomChange = onZoomChange,
            onDismiss = onDismiss,
        )
    }
}
