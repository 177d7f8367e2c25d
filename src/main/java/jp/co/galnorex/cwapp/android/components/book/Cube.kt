/*
 * Draws a box-like shape on a Canvas of fixed aspect ratio: a front rectangle plus slanted top and
 * right-side faces, each in its own theme colour. The width of the front face is reported to the
 * caller on every draw pass.
 */
package jp.co.galnorex.cwapp.android.components.book

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun Cube(
    modifier: Modifier = Modifier,
    onDrawRectSizeChanged: (Float) -> Unit,
) {
    val cubeTopColor = CWTheme.colorScheme.cubeTop
    val cubeSideColor = CWTheme.colorScheme.cubeSide
    val cubeFrontColor = CWTheme.colorScheme.cubeFront

    // Width is capped at 280dp and height follows from the fixed ratio, so the shape keeps its
    // proportions at any width.
    Canvas(
        modifier = modifier
            .widthIn(max = 280.dp)
            .aspectRatio(0.72780204f),
        // 色かコールバックが変わった時だけ描画処理を作り直す
        onDraw = remember(
            cubeTopColor,
            cubeSideColor,
            cubeFrontColor,
            onDrawRectSizeChanged
        ) {
            // For a canvas 280px wide, height is about 384.7, depth 28 and the front 252 by 356.7
            // placed at y 28, so its bottom meets the canvas bottom. The callback gets 252, a
            // pixel value, not dp.
            val onDraw: DrawScope.() -> Unit = {
                // 奥行き分を除いた正面の矩形に上面と側面を添えて描く
                val depth = size.width * 0.1f
                val frontWidth = size.width - depth
                val frontHeight = size.height - depth
                onDrawRectSizeChanged(frontWidth)
                val top = Path().apply {
                    moveTo(0f, depth)
                    lineTo(depth, 0f)
                    lineTo(size.width, 0f)
                    lineTo(frontWidth, depth)
                    close()
                }
                drawPath(top, cubeTopColor)
                val side = Path().apply {
                    // The side face joins the front's right edge to the canvas's right edge, and
                    // its upper corner meets the top face at (size.width, 0).
                    moveTo(frontWidth, depth)
                    lineTo(size.width, 0f)
                    lineTo(size.width, frontHeight)
                    lineTo(frontWidth, size.height)
                    close()
                }
                drawPath(side, cubeSideColor)
                drawRect(
                    color = cubeFrontColor,
                    topLeft = Offset(0f, depth),
                    size = Size(frontWidth, frontHeight)
                )
            }

            return@remember onDraw
        }
    )
}

@MultiDevicePreviews
@Composable
fun CubePreview() {
    Cube(onDrawRectSizeChanged = {})
}
