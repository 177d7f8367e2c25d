/*
 * Draws the standard tab indicator, in black, under the tab at the captured index. tabIndex must
 * be a valid index into the tab positions passed at draw time.
 */
package app.ui.lambdas

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class TabIndicatorLambda(private val tabIndex: Int) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[tabIndex]) },
            color = Color.Black
        )
    }
}
