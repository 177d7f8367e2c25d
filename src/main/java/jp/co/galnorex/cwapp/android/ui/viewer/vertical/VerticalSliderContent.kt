/*
 * Draws the slider panel inside an animated-visibility block as a themed column with 66 dp of top
 * and bottom padding that holds a VerticalSlider. The slider gets a remembered derived state of
 * the list and the current slider value. It also gets a callback that, on a new position, scrolls
 * the list there in the given scope and then calls onSeek.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.g7_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.theme.CWTheme

import kotlinx.coroutines.CoroutineScope

class VerticalSliderContent(
    val sliderValue: State<Int>,
    val listState: LazyListState,
    val scope: CoroutineScope,
    val onSeek: () -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(visibilityScope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier
                .background(CWTheme.colorScheme.viewerSliderBg)
                .padding(horizontal = 0.dp, vertical = 66.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            val derivedState =
                remember { derivedStateOf(g7_2(listState, 5)) }
            VerticalSlider(
                derivedState,
                sliderValue.value,
                MultiActionLambda(0, scope, listState, onSeek),
            )
        }
    }
}
