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
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews

/**
 * Animated bottom bar of the viewer. trailingContent is stacked above iconContent, and modifier
 * goes to that Column, not to the animation wrapper.
 */
@Composable
fun ViewerBottomBar(
    modifier: Modifier = Modifier,
    visible: Boolean,
    trailingContent: (@Composable () -> Unit)? = null,
    iconContent: @Composable () -> Unit
) {
    // Enter starts a quarter of the bar's height below and exits a fifth below. For a 200 px bar,
    // it slides in from 50 px and leaves toward 40 px, fading both ways.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { it / 4 }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { it / 5 }) + fadeOut()
    ) {
        // Arrangement.Bottom keeps the children at the bottom edge when the modifier makes the
        // Column taller than its content.
        Column(
            verticalArrangement = Arrangement.Bottom,
            modifier = modifier
        ) {
            // With no trailing content, only the icon row is shown.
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
    ViewerBottomBar(
        modifier = Modifier,
        visible = true,
        trailingContent = {
            ViewerScrollBar(
                questionIconID = R.drawable.question,
                slideBarValueRange = 0f..10f,
                slideBarValue = 0f,
                slideBarValueFinished = 10,
                scrollLabelText = "１２/２０",
                scrollNextButtonID = R.drawable.double_arrow,
                scrollBackButtonID = R.drawable.double_arrow,
                oppositeScrollLabelText = "９/８",
                questionClicked = {},
                slideBarValueChange = {},
                scrollAbsoluteValueChange = {},
                rightArrowClicked = {},
                leftArrowClicked = {},
            )
        },
        iconContent = {
            List(10) {
                ViewerBottomIconList(R.drawable.ic_favorite)
            }
        }

    )
}

@MultiDevicePreviews
@Composable
fun ViewerBottomBarPreview() {
    ViewerBottomBar(
        modifier = Modifier,
        visible = true,
        trailingContent = {
            Text("1/1")
        },
        iconContent = {
            List(10) {
                ViewerBottomIconList(R.drawable.ic_favorite)
            }
        }

    )
}

@MultiDevicePreviews
@Composable
fun ViewerBottomBarHorizontalPreview() {
    ViewerBottomBar(
        modifier = Modifier,
        visible = true,
        trailingContent = {
            Text("1/1")
        },
        iconContent = {
            List(10) {
                ViewerBottomIconList(R.drawable.ic_favorite)
            }
        }
    )
}
