/*
 * Shows a bottom overlay that slides and fades in and out with the visible flag, stacking optional
 * trailing content above the icon content in a bottom-aligned column. The caller's modifier goes
 * to that column, not to the animation wrapper. The three previews render it with a page slider or
 * a page-count text above ViewerBottomAppBarContents, with every callback a no-op.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.bottombar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.HorizontalSlider
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews

@Composable
fun ViewerBottomBar(
    modifier: Modifier = Modifier,
    visible: Boolean,
    trailingContent: (@Composable () -> Unit)? = null,
    iconContent: @Composable () -> Unit
) {
    // The offset lambdas get the content's full height: a 200 px bar enters from 50 px below its
    // place (it / 4) and exits toward 40 px below (it / 5), with a fade added to both.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { it / 4 }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { it / 5 }) + fadeOut()
    ) {
        // Arrangement.Bottom keeps both slots against the bottom edge when the modifier makes the
        // column taller than its content.
        Column(
            verticalArrangement = Arrangement.Bottom,
            modifier = modifier
        ) {
            // A null trailingContent leaves only the icon row; the trailing slot always sits above
            // the icons.
            if (trailingContent != null) {
                trailingContent()
            }

            iconContent()
        }
    }
}

@MultiDevicePreviews
@Composable
fun ViewerBottomBarVerticalPreview() {
    // The slider starts at page 5 of 10, left to right, with a no-op onScroll so it cannot move.
    ViewerBottomBar(
        modifier = Modifier,
        visible = true,
        trailingContent = {
            HorizontalSlider(isRightToLeft = false, value = 5, count = 10, onScroll = {})
        },
        iconContent = {
            ViewerBottomAppBarContents(
                ReadingDirectionModel.RIGHT_TO_LEFT,
                ReadingDirectionModel.RIGHT_TO_LEFT,
                hasNextEpisode = true,
                hasPreviousEpisode = true,
                onNextEpisodeClicked = {},
                onPreviousEpisodeClicked = {},
                onComicDetailClicked = {},
                onSwitchReadDirection = {}
            )
        }

    )
}

@MultiDevicePreviews
@Composable
fun ViewerBottomBarPreview() {
    // A plain page-count text fills the trailing slot in place of the slider.
    ViewerBottomBar(
        modifier = Modifier,
        visible = true,
        trailingContent = {
            Text("1/1")
        },
        iconContent = {
            ViewerBottomAppBarContents(
                ReadingDirectionModel.RIGHT_TO_LEFT,
                ReadingDirectionModel.RIGHT_TO_LEFT,
                hasNextEpisode = true,
                hasPreviousEpisode = true,
                onNextEpisodeClicked = {},
                onPreviousEpisodeClicked = {},
                onComicDetailClicked = {},
                onSwitchReadDirection = {}
            )
        }

    )
}

@MultiDevicePreviews
@Composable
fun ViewerBottomBarHorizontalPreview() {
    // Takes the same arguments as ViewerBottomBarPreview, so it renders the same content under a
    // different preview name.
    ViewerBottomBar(
        modifier = Modifier,
        visible = true,
        trailingContent = {
            Text("1/1")
        },
        iconContent = {
            ViewerBottomAppBarContents(
                ReadingDirectionModel.RIGHT_TO_LEFT,
                ReadingDirectionModel.RIGHT_TO_LEFT,
                hasNextEpisode = true,
                hasPreviousEpisode = true,
                onNextEpisodeClicked = {},
                onPreviousEpisodeClicked = {},
                onComicDetailClicked = {},
                onSwitchReadDirection = {}
            )
        }
    )
}
