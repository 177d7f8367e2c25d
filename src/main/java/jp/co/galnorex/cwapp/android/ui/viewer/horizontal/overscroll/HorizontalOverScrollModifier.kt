/*
 * Compose modifiers for a horizontal over-scroll effect: one attaches the state's nested-scroll
 * connection, and the others use the left and right offsets to shift content sideways or to shrink
 * and fade a layer, all capped at 115dp.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal.overscroll

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceIn

import unnamed.HorizontalOverScrollState

/**
 * A positive left offset takes priority over the right one, and each side is clamped to 115dp, so
 * left 150dp gives 115dp and right -40dp gives -40dp.
 */
private fun calculateHorizontalOverScrollOffset(
    rightOffsetDp: Dp,
    leftOffsetDp: Dp
): Dp {
    val maxOverScrollOffsetDp = 115.dp

    return when {
        leftOffsetDp > 0.dp -> leftOffsetDp.coerceIn(0.dp, maxOverScrollOffsetDp)
        rightOffsetDp < 0.dp -> rightOffsetDp.coerceIn(-maxOverScrollOffsetDp, 0.dp)
        else -> 0.dp
    }
}

fun Modifier.horizontalOverScrollOffset(
    rightOffsetDp: Dp,
    leftOffsetDp: Dp
) = then(
    offset(
        x = calculateHorizontalOverScrollOffset(
            rightOffsetDp = rightOffsetDp,
            leftOffsetDp = leftOffsetDp
        )
    )
)

fun Modifier.leftOverScrollGraphicsLayer(leftOffsetDp: Dp) = then(
    graphicsLayer {
        // Fraction of the 115dp cap: at 57.5dp it is 0.5, giving scaleY 0.83 and alpha 0.63, while
        // 0dp leaves the layer unchanged.
        val value = (leftOffsetDp.toPx() / 115.dp.toPx()).coerceIn(0f, 1f)
        scaleY = 0.66f + ((1f - value) * 0.34f)
        alpha = 0.26f + ((1f - value) * 0.74f)
    }
)

fun Modifier.rightOverScrollGraphicsLayer(rightOffsetDp: Dp) = then(
    graphicsLayer {
        // Right offsets are negative, so the sign is flipped before taking the same fraction.
        val value = (-rightOffsetDp.toPx() / 115.dp.toPx()).coerceIn(0f, 1f)
        scaleY = 0.66f + ((1f - value) * 0.34f)
        alpha = 0.26f + ((1f - value) * 0.74f)
    }
)

fun Modifier.nestedHorizontalOverScroll(
    overScrollState: HorizontalOverScrollState
) = then(nestedScroll(overScrollState.overScrollConnection))
