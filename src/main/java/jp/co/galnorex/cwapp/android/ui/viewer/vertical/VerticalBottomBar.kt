package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.runtime.Composable

import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomBar
import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomBarContent
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * 縦スクロールビューワーの下側に出現するボトムバー
 */
@Composable
internal fun VerticalBottomBar(
    visible: Boolean,
    state: ViewerState,
    moveToNextEpisode: () -> Unit,
    moveToPreviousEpisode: () -> Unit,
    onComicDetailClicked: () -> Unit,
    onSwitchReadingDirection: () -> Unit,
) {
    // Only whether the bar is shown is decided here. What it contains comes entirely from
    // ViewerBottomBarContent and the given state.
    ViewerBottomBar(
        visible = visible,
        content = {
            ViewerBottomBarContent(
                state = state,
                moveToNextEpisode = moveToNextEpisode,
                moveToPreviousEpisode = moveToPreviousEpisode,
                onComicDetailClicked = onComicDetailClicked,
                onSwitchReadingDirection = onSwitchReadingDirection
            )
        }
    )
}
