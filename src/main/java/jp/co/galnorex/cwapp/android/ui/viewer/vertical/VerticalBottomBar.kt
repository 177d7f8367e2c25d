package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.runtime.Composable

import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomBar
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.BottomBarContentLambda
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
    // BottomBarContentLambda and the given state.
    ViewerBottomBar(
        visible = visible,
        iconContent = {
            BottomBarContentLambda(
                state,
                moveToNextEpisode,
                moveToPreviousEpisode,
                onComicDetailClicked,
                onSwitchReadingDirection,
                1
            )()
        }
    )
}
