/*
 * Renders the body of the comic viewer screen. Once a reading direction is known, it builds a zoom
 * state and wraps the content in size, gesture and graphics-layer modifiers driven by that zoom
 * state. It then shows either the vertical or the horizontal viewer. Alongside the viewer it draws
 * a progress indicator during the first load, follow toasts for the comic and the label, and the
 * rental episode dialog when its state asks for it. Every state object and callback comes from the
 * constructor, so the caller owns all state and shares the mutable states with the gesture and
 * zoom helpers.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import android.content.Context
import androidx.activity.compose.e_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import coil.ImageLoader
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeComponent
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.components.toast.FollowToast
import jp.co.galnorex.cwapp.android.components.toast.FollowToastState
import jp.co.galnorex.cwapp.android.components.zoom.rememberZoomState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.comicdetail.NetworkErrorSnackbarLambda
import jp.co.galnorex.cwapp.android.ui.comicdetail.RentalEpisodeNavigationLambda
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.HorizontalViewer
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.VerticalViewer
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.redux.ext.isLoading
import kotlinx.coroutines.CoroutineScope
import lambdas.StateActionLambda

/**
 * Bundles every state holder and callback the viewer body needs, so the composable can be passed
 * around and invoked as a value with only the inner padding.
 */
class ViewerScreenContentLambda(
    val comicFollowToastState: FollowToastState,
    val labelFollowToastState: FollowToastState,
    val rentalEpisodeDialogState: RentalEpisodeDialogState,
    val readingDirectionState: State<ReadingDirectionModel?>,
    val isPagingEnabledState: MutableState<Boolean>,
    val modifier: Modifier,
    val viewerScreenState: State<ViewerScreenState>,
    val pagerState: PagerState,
    val coroutineScope: CoroutineScope,
    val isFullscreenState: MutableState<Boolean>,
    val isScrollEnabledState: MutableState<Boolean>,
    val imageLoader: ImageLoader,
    val lazyListState: LazyListState,
    val onBackClick: () -> Unit,
    val onZoomChanged: () -> Unit,
    val onPageTapped: () -> Unit,
    val onNextPage: () -> Unit,
    val onPreviousPage: () -> Unit,
    val onLongPress: () -> Unit,
    val onBookmarkClick: () -> Unit,
    val onScrollEnd: () -> Unit,
    val onSliderChange: (Any?) -> Unit,
    val onEpisodeSelected: () -> Unit,
    val afterReadingAdViews: AfterReadingAdViews,
    val onDoubleTap: (Any?, Any?) -> Unit,
    val onRetry: () -> Unit,
    val onShare: () -> Unit,
    val onDismiss: () -> Unit,
    val onRentalConfirm: () -> Unit,
    val followToastVisibleState: State<Boolean>,
    val labelToastVisibleState: State<Boolean>,
    val pageIndexState: MutableIntState,
    val adContent: (Any?, Any?, Any?) -> Unit,
    val isRentalDialogShownState: MutableState<Boolean>,
    val navigator: MainNavigator,
    val binder: MainScreenBinder,
    val context: Context
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // While the direction is still null, no viewer, zoom state or gesture handling exists.
        // Only the progress view, the toasts and the dialog below can render.
        val readingDirectionForZoom = readingDirectionState.value
        if (readingDirectionForZoom != null) {
            val zoomState = rememberZoomState(readingDirectionForZoom)
            val configuration = LocalConfiguration.current
            // The content size is set in dp taken from the configuration on every recomposition,
            // not in pixels. For example, a 411 by 891 dp screen gives Size(411f, 891f).
            zoomState.setContentSize(
                Size(configuration.screenWidthDp.toFloat(), configuration.screenHeightDp.toFloat())
            )
            // This is zero until a manuscript with pages is loaded. The gesture handler's
            // pointerInput is keyed on this count, so it restarts when the count changes, for
            // example from 0 to 24 after loading.
            val totalPages = viewerScreenState.value.manuscript?.pages?.size ?: 0
            // Scale is the only key of the LaunchedEffect below, so the effect is cancelled and
            // restarted each time the zoom scale changes.
            val scale = zoomState.scale
            // The remembered block keeps one instance across recompositions. It is rebuilt only
            // when zoomState or the paging flag's state object changes.
            val rememberedEffect = remember(zoomState, isPagingEnabledState) {
                ZoomScaleChangedEffect(zoomState, isPagingEnabledState, null)
            }
            LaunchedEffect(scale, rememberedEffect)
            val backgroundModifier = modifier
                .fillMaxSize()
                .background(CWTheme.colorScheme.backgroundPrimary)
            // Kind 0 is used for onSizeChanged and kind 1, below, for graphicsLayer. Both are
            // remembered per zoomState, so the modifiers are not given new callback instances on
            // each recomposition.
            val sizeChangedModifier = remember(zoomState) {
                ZoomModifierCallback(zoomState, 0)
            }
            // Order matters here. Size and pointer input come before graphicsLayer, so they work
            // on the untransformed box, while the zoom transform applies only to what is drawn
            // inside it. A new handler is built on each recomposition, but pointerInput restarts
            // with it only when totalPages changes.
            val gestureModifier = backgroundModifier
                .onSizeChanged(sizeChangedModifier)
                .pointerInput(
                    totalPages,
                    ViewerGestureHandler(
                        pagerState,
                        totalPages,
                        coroutineScope,
                        zoomState,
                        configuration,
                        readingDirectionState,
                        isPagingEnabledState,
                        isFullscreenState,
                        null
                    )
                )
            val contentModifier2 = remember(zoomState) {
                ZoomModifierCallback(zoomState, 1)
            }
            val graphicsLayerModifier = gestureModifier.graphicsLayer(contentModifier2)
            Box(modifier = graphicsLayerModifier) {
                // Any non-null direction other than VERTICAL falls through to the horizontal
                // pager.
                val readingDirection2 = readingDirectionState.value
                if (readingDirection2 == ReadingDirectionModel.VERTICAL) {
                    // The vertical mode scrolls through lazyListState and also receives
                    // onZoomChanged. The horizontal viewer gets pagerState instead and has no zoom
                    // callback.
                    VerticalViewer(
                        viewerScreenState.value,
                        zoomState,
                        imageLoader,
                        lazyListState,
                        isPagingEnabledState.value,
                        isScrollEnabledState.value,
                        isFullscreenState.value,
                        Modifier,
                        onBackClick,
                        onZoomChanged,
                        onPageTapped,
                        onNextPage,
                        onPreviousPage,
                        onLongPress,
                        onBookmarkClick,
                        onScrollEnd,
                        onSliderChange,
                        onEpisodeSelected,
                        afterReadingAdViews,
                        onDoubleTap,
                        onRetry,
                        onShare,
                        onDismiss,
                        onRentalConfirm
                    )
                } else {
                    // Note that the argument order differs from VerticalViewer: imageLoader comes
                    // before zoomState here.
                    HorizontalViewer(
                        viewerScreenState.value,
                        imageLoader,
                        zoomState,
                        pagerState,
                        isPagingEnabledState.value,
                        isScrollEnabledState.value,
                        isFullscreenState.value,
                        Modifier,
                        onBackClick,
                        onPageTapped,
                        onNextPage,
                        onPreviousPage,
                        onLongPress,
                        onBookmarkClick,
                        onScrollEnd,
                        onSliderChange,
                        onEpisodeSelected,
                        afterReadingAdViews,
                        onDoubleTap,
                        onRetry,
                        onShare,
                        onDismiss,
                        onRentalConfirm
                    )
                }
            }
        }
        // Condition: Show loading only when status is loading,
        // follow/unfollow is NOT in progress, and manuscript has not been loaded yet.
        if (viewerScreenState.value.status.isLoading() &&
            !comicFollowToastState.isFollowButtonClicked &&
            !labelFollowToastState.isFollowButtonClicked &&
            viewerScreenState.value.manuscript == null
        ) {
            // Once a manuscript exists, later loading statuses never bring the spinner back.
            ProgressView()
        }
        // Both toasts use the same removal text, and only the add text differs between comic and
        // label. Whether a toast shows comes from its FollowToastState, and its visibility comes
        // from the separate State passed in.
        FollowToast(
            R.string.comic_detail_add_follow_toast_desc,
            R.string.comic_detail_remove_follow_toast_desc,
            comicFollowToastState.isShowFollowToast,
            followToastVisibleState.value
        )
        FollowToast(
            R.string.label_add_follow_toast_desc,
            R.string.comic_detail_remove_follow_toast_desc,
            labelFollowToastState.isShowFollowToast,
            labelToastVisibleState.value
        )
        // The dialog needs both the show flag and a loaded comic. If the flag is set before the
        // comic arrives, nothing is drawn until the comic is present.
        if (rentalEpisodeDialogState.isShow.value) {
            val comic = viewerScreenState.value.comic
            if (comic != null) {
                // The conversion runs on every recomposition while the dialog is shown; its result
                // is not remembered.
                val firebaseComicModel = FirebaseComicModel.from(comic)
                // Both callbacks are remembered against the state objects they capture, so the
                // component gets the same instances until one of those keys changes.
                val callbackCandidate = remember(rentalEpisodeDialogState, pageIndexState) {
                    StateActionLambda(26, rentalEpisodeDialogState, pageIndexState)
                }
                val sheetCallbackCandidate = remember(adContent, rentalEpisodeDialogState, isRentalDialogShownState) {
                    e_2(28, adContent, rentalEpisodeDialogState, isRentalDialogShownState)
                }
                // The last two callbacks are created anew on every recomposition, unlike the two
                // remembered ones above.
                RentalEpisodeComponent(
                    rentalEpisodeDialogState,
                    Modifier,
                    firebaseComicModel,
                    callbackCandidate,
                    sheetCallbackCandidate,
                    NetworkErrorSnackbarLambda(navigator, rentalEpisodeDialogState, 6),
                    RentalEpisodeNavigationLambda(binder, context, 3)
                )
            }
        }
    }
}
