/*
 * Modifiers that shift the viewer's headers and content by overscroll offsets given in dp, and
 * hook an overscroll state into nested scrolling. The header layers move only where they are
 * drawn, while verticalOverScrollOffset moves the layout placement, capped at 164 dp.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp

//Topヘッダーの移動
fun Modifier.topOverScrollGraphicsLayer(topOffsetDp: Dp): Modifier {
    return this then graphicsLayer {
        // Negated, so a positive top offset raises the header by that many pixels.
        translationY = -topOffsetDp.toPx()
    }
}

//Bottomヘッダーの移動
fun Modifier.bottomOverScrollGraphicsLayer(bottomOffsetDp: Dp): Modifier {
    return this then graphicsLayer {
        translationY = bottomOffsetDp.toPx()
    }
}

private fun calculateVerticalOverScrollOffset(
    topOffsetDp: Dp,
    bottomOffsetDp: Dp,
): Dp {
    return when {
        // A positive top offset wins over the bottom one; for example, top 200 dp with bottom -50
        // dp gives 164 dp.
        topOffsetDp > 0.dp -> topOffsetDp.coerceIn(0.dp, 164.dp)
        bottomOffsetDp < 0.dp -> bottomOffsetDp.coerceIn(-164.dp, 0.dp)
        else -> 0.dp
    }
}

fun Modifier.verticalOverScrollOffset(
    topOffsetDp: Dp,
    bottomOffsetDp: Dp,
): Modifier {
    val offset = calculateVerticalOverScrollOffset(
        topOffsetDp = topOffsetDp,
        bottomOffsetDp = bottomOffsetDp
    )
    return this then offset(y = offset)
}

//VerticalOverScrollState引数を渡すためのModifier
fun Modifier.nestedVerticalOverScroll(
    overScrollState: VerticalOverScrollState,
): Modifier {
    // Scroll events from descendants pass through the state's connection before and after the list
    // consumes them.
    return this then nestedScroll(overScrollState.overScrollConnection)
}
