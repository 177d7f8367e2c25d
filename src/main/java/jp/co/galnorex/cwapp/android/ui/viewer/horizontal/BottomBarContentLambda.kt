/*
 * Renders the viewer's bottom app bar from the current ViewerState and forwards the four click
 * callbacks to ViewerBottomAppBarContents. The state is read each time invoke runs, so the bar
 * shows whatever the viewer state holds at that moment.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomAppBarContents
import jp.co.galnorex.cwapp.viewer.ViewerState

// Bottom bar content shared by the horizontal viewer (variant 0) and the vertical viewer.
class BottomBarContentLambda(private val viewerState: ViewerState, private val onNextEpisodeClicked: () -> Unit, private val onPreviousEpisodeClicked: () -> Unit, private val onComicDetailClicked: () -> Unit, private val onSwitchReadDirection: () -> Unit, private val variant: Int) {
    @Composable
    operator fun invoke() {
        when (variant) {
            // The next and previous flags are true only when viewerState holds a nextEpisode or
            // prevEpisode, and the reading-direction model is null whenever comic is null.
            0 -> ViewerBottomAppBarContents(
                viewerState.comic?.readingDirectionModel,
                viewerState.currentReadingDirection,
                viewerState.nextEpisode != null,
                viewerState.prevEpisode != null,
                onNextEpisodeClicked,
                onPreviousEpisodeClicked,
                onComicDetailClicked,
                onSwitchReadDirection
            )
            else -> ViewerBottomAppBarContents(
                viewerState.comic?.readingDirectionModel,
                viewerState.currentReadingDirection,
                viewerState.nextEpisode != null,
                viewerState.prevEpisode != null,
                onNextEpisodeClicked,
                onPreviousEpisodeClicked,
                onComicDetailClicked,
                onSwitchReadDirection
            )
        }
    }
}
