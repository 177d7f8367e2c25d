/*
 * Turns two kinds of viewer events into actions through one Function1 object whose constructor
 * fixes a mode: mode 0 takes a tap Offset and mode 1 takes an EpisodeHeadLineModel. The two public
 * constructors put their arguments into shared untyped slots, and invoke casts each slot back
 * according to the mode, so a slot's type depends on which constructor built the object. Tap
 * handling passes the zoom scale, the tap's x and the screen width in pixels to tapGestures.
 * Episode handling either saves the current page and opens the rental dialog, or forwards the
 * episode id to the stored callback.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import android.content.res.Configuration
import androidx.compose.animation.j_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.l_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.viewer.ViewerState
import kotlinx.coroutines.CoroutineScope

/**
 * Handles two viewer callbacks: mode 0 reacts to a tap on the page,
 * any other mode reacts to a selected episode. The slots hold different values per mode.
 */
class ViewerInteractionHandler private constructor(
    private val mode: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val target: Any?,
    private val pageState: State<*>,
    private val pagerState: PagerState,
    private val holder: Any?,
    private val readingDirectionState: State<*>,
    private val comicState: Any?
) : Function1<Any?, Unit> {

    /**
     * Tap mode puts the reading direction into pageState and the second toggle state into the
     * readingDirectionState slot, so in mode 0 those field names do not match what they hold.
     */
    constructor(
        scope: PointerInputScope,
        configuration: Configuration,
        zoomState: ZoomState,
        pagerState: PagerState,
        readingDirectionState: State<*>,
        firstToggleState: MutableState<*>,
        secondToggleState: MutableState<*>,
        coroutineScope: CoroutineScope
    ) : this(
        0,
        scope,
        configuration,
        zoomState,
        readingDirectionState,
        pagerState,
        firstToggleState,
        secondToggleState,
        coroutineScope
    )

    /**
     * Episode mode keeps most arguments in slots whose names fit their use, but onEpisodeSelected
     * lands in holder and viewerState lands in comicState.
     */
    constructor(
        episodeIndex: MutableIntState,
        pageIndexState: State<*>,
        pagerState: PagerState,
        rentalEpisodeDialogState: RentalEpisodeDialogState,
        id: String,
        onEpisodeSelected: j_2,
        readingDirectionState: State<*>,
        viewerState: State<*>
    ) : this(
        1,
        episodeIndex,
        rentalEpisodeDialogState,
        id,
        pageIndexState,
        pagerState,
        onEpisodeSelected,
        readingDirectionState,
        viewerState
    )

    /**
     * The primary constructor is private and the public ones pass only 0 or 1, so the else branch
     * handles exactly mode 1; a param or slot of the wrong type fails with ClassCastException at
     * its cast.
     */
    override fun invoke(param: Any?) {
        when(mode) {
            0 -> {
                val state1 = param as Offset
                val scope = primary as PointerInputScope
                val config = secondary as Configuration
                // Screen width in dp is converted with the pointer scope's density so it is in the
                // same units as the tap's x coordinate; for example, 360 dp at density 3.0 gives
                // 1080 px.
                val dpWidth = config.screenWidthDp.toFloat().dp
                val px = with(scope) { dpWidth.toPx() }
                val copiedZoom = target as ZoomState
                val scale = copiedZoom.scale
                val enabled = pageState.value as ReadingDirectionModel
                val state3 = comicState as CoroutineScope
                // The toggle lambda wraps holder and the second toggle state. The two l_2 objects
                // share the coroutine scope and pager and differ only in their last argument, 4
                // versus 5.
                tapGestures(scale,
                    px,
                    state1.x,
                    pagerState,
                    enabled,
                    ToggleStateLambda(holder as MutableState<Boolean>, readingDirectionState as MutableState<Boolean>, 0),
                    l_2(state3, pagerState, 4),
                    l_2(state3, pagerState, 5)
                )
            }
            else -> {
                val isRentalNosc = param as EpisodeHeadLineModel
                if (isRentalNosc.isViewRestricted) {
                    val epIndex = primary as MutableIntState
                    val isVerticalMode = readingDirectionState.value as ReadingDirectionModel
                    // For vertical reading the index comes from pageState; any other direction
                    // uses the pager's current page.
                    val pageIndex = if (isVerticalMode == ReadingDirectionModel.VERTICAL) {
                        (pageState.value as Number).toInt()
                    } else {
                        pagerState.currentPage
                    }
                    // The page index is written into the shared episode index state before the
                    // dialog opens.
                    epIndex.intValue = pageIndex
                    val isRentalEpisodeDialogState = secondary as RentalEpisodeDialogState
                    val id = target as String
                    val isViewerUiState = comicState as State<ViewerState>
                    val viewerComicModel = isViewerUiState.value.comic
                    // If the comic is null, an empty code and title are passed, and the dialog is
                    // still shown.
                    val code = viewerComicModel?.code ?: ""
                    val viewerComicModel2 = isViewerUiState.value.comic
                    val title = viewerComicModel2?.title ?: ""
                    val episodeId = isRentalNosc.episodeId
                    isRentalEpisodeDialogState.showDialog(id, code, title, episodeId)
                } else {
                    (holder as (Any?, Boolean, Boolean) -> Unit).invoke(isRentalNosc.episodeId, false, true)
                }
            }
        }
    }
}
