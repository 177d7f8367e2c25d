/*
 * Holds every argument for CommonTab and passes them through unchanged when invoked. This lets a
 * tab be built once as a plain object and drawn later from inside a composition.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.android.components.CommonTab

internal class CommonTabLambda(
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val containerColor: Color,
    private val indicatorHeight: Dp,
    private val content: @Composable () -> Unit
) {
    /**
     * Must be called from a composable context because it emits CommonTab. No argument is altered
     * or defaulted here.
     */
    @Composable
    operator fun invoke() {
        CommonTab(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            containerColor = containerColor,
            indicatorHeight = indicatorHeight,
            content = content
        )
    }
}
