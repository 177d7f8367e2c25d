/*
 * Draws a centred panel in the viewer that shows the page direction as an arrow and a caption,
 * with its opacity held in an Animatable. The alpha and the effect that animates it share the keys
 * visible and readingDirection. Each change therefore builds a new Animatable starting at 1 or 0
 * and relaunches the effect on that same instance. The three previews each render one direction
 * with the panel visible.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.ReadingDirectionModel

/**
 * Tells the reader which way the pages go: an arrow and the reading mode in the middle of the
 * screen. It shows at once when visible and fades out after a second; hidden, it is cleared at
 * once. Nothing is drawn before the direction is known.
 */
@Composable
fun ScrollDirection(
    visible: Boolean,
    readingDirection: ReadingDirectionModel?,
    modifier: Modifier = Modifier,
) {
    // A null direction returns before any remember or effect, so no scope and no Animatable exist
    // until a direction arrives.
    readingDirection ?: return
    // This scope is handed to ResetAnimationEffect together with the alpha, and it is cancelled
    // when ScrollDirection leaves the composition.
    val scope = rememberCoroutineScope()
    // Keyed on both, so showing it again or a new direction starts opaque.
    val alpha = remember(visible, readingDirection) { Animatable(if (visible) 1f else 0f) }
    // The effect restarts on the same keys as alpha, so it always works on the Animatable
    // remembered in the same composition. A stale Animatable never keeps running here.
    LaunchedEffect(visible, readingDirection) {
        ResetAnimationEffect(visible, scope, alpha)
    }
    // The alpha covers the whole box, so at 0 the panel is still measured and laid out but nothing
    // is visible.
    Box(
        modifier = modifier
            .fillMaxSize()
            .alpha(alpha.value),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .background(CWTheme.colorScheme.viewerSliderBg, CWTheme.shapes.medium)
                .padding(CWTheme.dim.space24dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This when has no else branch, so adding a ReadingDirectionModel value stops
            // compiling until the new value gets an arrow here.
            val arrowId = when (readingDirection) {
                ReadingDirectionModel.RIGHT_TO_LEFT -> R.drawable.viewer_arrow_back
                ReadingDirectionModel.LEFT_TO_RIGHT -> R.drawable.viewer_arrow_forward
                ReadingDirectionModel.VERTICAL -> R.drawable.viewer_bottom_bar_arrow_down
            }
            // Color.Unspecified applies no tint, so the drawable keeps its own colours.
            Icon(
                painter = painterResource(id = arrowId),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // Only VERTICAL has its own caption. Both horizontal directions share one caption and
            // differ only by their arrow.
            Text(
                text = stringResource(
                    id = if (readingDirection == ReadingDirectionModel.VERTICAL) {
                        R.string.viewer_vertical_scroll_direction
                    } else {
                        R.string.viewer_horizontal_scroll_direction
                    }
                ),
                modifier = Modifier.padding(top = CWTheme.dim.space8dp),
                style = CWTheme.typography.noteS.copy(color = CWTheme.colorScheme.white)
            )
        }
    }
}

@Preview
@Composable
fun ScrollDirectionPreviewLeftToRight() {
    ScrollDirection(true, ReadingDirectionModel.LEFT_TO_RIGHT)
}

@Preview
@Composable
fun ScrollDirectionPreviewRightToLeft() {
    ScrollDirection(true, ReadingDirectionModel.RIGHT_TO_LEFT)
}

@Preview
@Composable
fun ScrollDirectionPreviewVertical() {
    ScrollDirection(true, ReadingDirectionModel.VERTICAL)
}
