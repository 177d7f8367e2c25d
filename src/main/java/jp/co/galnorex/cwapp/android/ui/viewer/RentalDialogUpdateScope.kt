/*
 * Chooses which bottom content the viewer composes. For kind 0 it reads the reading direction:
 * vertical shows the vertical bottom bar, and any other known direction shows the horizontal bar
 * driven by the pager state. Each bar gets a lambda that leads back to the comic detail. Any other
 * kind composes the after-reading screen instead. The constructor slots are typed Any and mean
 * different things per kind, so each branch casts them to the types it expects when it composes.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.HorizontalAfterReading
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.HorizontalBottomBar
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.VerticalBottomBar
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * For kind 0, stateHolder is a MutableState<Boolean>, pagerState a PagerState,
 * readingDirectionState a State<ReadingDirectionModel?>, viewerStateHolder a State<ViewerState>,
 * navigator a MainNavigator and comicId a String. For other kinds, stateHolder is a ViewerState
 * and the last five slots are callbacks.
 */
class RentalDialogUpdateScope(
    private val kind: Int,
    private val stateHolder: Any,
    private val onBottomBarAction: () -> Unit,
    private val onShareAction: () -> Unit,
    private val onToggleDirection: () -> Unit,
    private val onNavigateBack: () -> Unit,
    private val pagerState: Any,
    private val readingDirectionState: Any,
    private val viewerStateHolder: Any,
    private val navigator: Any,
    private val comicId: Any,
) {
    @Composable
    operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                // Reading value during composition subscribes this composable to the direction, so
                // a change of direction recomposes it into the other bar.
                val readingDirection = (readingDirectionState as State<ReadingDirectionModel?>).value
                if (readingDirection == ReadingDirectionModel.VERTICAL) {
                    VerticalBottomBar(
                        (stateHolder as MutableState<Boolean>).value,
                        (viewerStateHolder as State<ViewerState>).value,
                        onBottomBarAction,
                        onShareAction,
                        RentalDialogContentLambda(
                            navigator = navigator as MainNavigator,
                            comicId = comicId as String,
                            kind = 0,
                        ),
                        onToggleDirection,
                    )
                } else if (readingDirection != null) {
                    // No bottom bar is shown until the reading direction is known.
                    HorizontalBottomBar(
                        (stateHolder as MutableState<Boolean>).value,
                        (viewerStateHolder as State<ViewerState>).value,
                        pagerState as PagerState,
                        onBottomBarAction,
                        onShareAction,
                        onNavigateBack,
                        RentalDialogContentLambda(
                            navigator = navigator as MainNavigator,
                            comicId = comicId as String,
                            kind = 1,
                        ),
                        onToggleDirection,
                    )
                }
            }
            else -> HorizontalAfterReading(
                stateHolder as ViewerState,
                onBottomBarAction,
                onShareAction,
                onToggleDirection,
                onNavigateBack,
                pagerState as () -> Unit,
                readingDirectionState as (jp.co.galnorex.cwapp.model.comic.ComicGridModel) -> Unit,
                viewerStateHolder as () -> Unit,
                navigator as () -> Unit,
                comicId as () -> Unit,
            )
        }
    }
}
