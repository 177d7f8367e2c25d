/*
 * Draws the tab row's selection indicator in black, placed at the position of the tab at tabIndex.
 */
package app.ui.lambdas

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * 選択中インデックスを示すタブインジケータ
 */
internal class TabIndicatorContent(
    private val tabIndex: Int
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(
        tabPositions: List<TabPosition>
    ) {
        TabRowDefaults.Indicator(
            modifier = with(TabRowDefaults) {
                // tabIndex must be a valid index into tabPositions, or the list access throws
                // IndexOutOfBoundsException.
                Modifier.tabIndicatorOffset(currentTabPosition = tabPositions[tabIndex])
            },
            color = Color.Black
        )
    }
}
