/*
 * Draws a thin secondary indicator under the tab at the index captured at construction. Its
 * position is looked up from the tab positions supplied at draw time.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme

internal class InfiniteLoopIndicatorLambda(private val tabIndex: Int) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // tabPositions must contain tabIndex, or the lookup throws. The offset is computed first
        // and fillMaxWidth(0.5f) is applied after it.
        TabRowDefaults.SecondaryIndicator(
            modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[tabIndex]) }
                .fillMaxWidth(0.5f),
            height = 2.dp,
            color = CWTheme.colorScheme.borderField
        )
    }
}
