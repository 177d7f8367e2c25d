/*
 * Shows a Material 3 slider standing upright, for scrubbing through page indices. Two rotations
 * together turn the horizontal slider a quarter turn. A custom layout swaps its measured width and
 * height so the parent reserves a tall, narrow slot. Slider positions reach the caller as whole
 * indices.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout

import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun VerticalSlider(
    value: State<Float>,
    count: Int,
    onValueChanged: (Int) -> Unit,
) {
    val colors = SliderDefaults.colors(
        thumbColor = CWTheme.colorScheme.iconCoin,
        activeTrackColor = CWTheme.colorScheme.iconCoin,
        inactiveTrackColor = CWTheme.colorScheme.white,
    )

    Slider(
        value = value.value,
        onValueChange = { onValueChanged(it.toInt()) },
        valueRange = 0f..(count - 1).coerceAtLeast(0).toFloat(),
        colors = colors,
        modifier = Modifier
            .graphicsLayer {
                rotationZ = 270f
            }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Width and height are swapped so the parent sees the footprint after rotation.
                layout(placeable.height, placeable.width) {
                    // These offsets re-centre the rotated slider in the swapped box: width 300 and
                    // height 40 place it at (-130, 130).
                    placeable.place(
                        -(placeable.width / 2 - placeable.height / 2),
                        -(placeable.height / 2 - placeable.width / 2)
                    )
                }
            }
            .fillMaxWidth()
            .rotate(180f)
    )
}
