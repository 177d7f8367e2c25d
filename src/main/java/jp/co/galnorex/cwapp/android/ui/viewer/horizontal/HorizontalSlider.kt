/*
 * Draws a 40dp bar with a slider over page indices 0 to count minus one and reports each dragged
 * position to onScroll as an Int. For right-to-left reading, the slider is rotated so its minimum
 * sits at the right end.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.theme.CWTheme

import kotlinx.coroutines.launch

@Composable
fun HorizontalSlider(
    modifier: Modifier = Modifier,
    isRightToLeft: Boolean,
    value: Int,
    count: Int,
    onScroll: (Int) -> Unit
) {
    // Each value change launches a new coroutine in this scope to call onScroll, so rapid drags
    // can start several calls.
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CWTheme.colorScheme.viewerSliderBg)
            .height(40.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The float is truncated by toInt. For example, with count 10 the range is 0f..9f, and a
        // thumb at 3.7 reports page 3. With count 1 the range collapses to 0f..0f.
        Slider(
            value = value.toFloat(),
            onValueChange = { scope.launch { onScroll(it.toInt()) } },
            colors = SliderDefaults.colors(
                thumbColor = CWTheme.colorScheme.iconCoin,
                activeTrackColor = CWTheme.colorScheme.iconCoin,
                inactiveTrackColor = CWTheme.colorScheme.white
            ),
            valueRange = 0f..(count - 1).toFloat(),
            modifier = modifier
                .padding(horizontal = CWTheme.dim.space16dp)
                .then(if (isRightToLeft) Modifier.rotate(180f) else Modifier)
        )
    }
}
