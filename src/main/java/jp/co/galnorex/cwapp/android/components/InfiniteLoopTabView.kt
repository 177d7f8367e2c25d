/*
 * Renders a horizontally scrolling row of tabs, each labelled with its category's name, and
 * underlines the tab at selectedIndex. Selection is held by the caller: a tap only reports the
 * tapped index through onTabClick, and the highlight moves once the caller passes that index back
 * as selectedIndex.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import kotlinx.collections.immutable.ImmutableList

@Composable
fun InfiniteLoopTabView(
    modifier: Modifier = Modifier,
    tabs: ImmutableList<RankingCategoryModel>,
    selectedIndex: Int,
    onTabClick: (Int) -> Unit,
) {
    // selectedIndex indexes the tabPositions list directly, so it must lie in 0 until tabs.size.
    // With an empty tab list, or an index of 3 for three tabs, the lookup throws.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier.height(50.dp),
        containerColor = CWTheme.colorScheme.borderDivider,
        edgePadding = CWTheme.dim.space16dp,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[selectedIndex]))
        },
        tabs = {
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = index == selectedIndex,
                    onClick = { onTabClick(index) },
                    text = { Text(text = tab.name) }
                )
            }
        },
    )
}
