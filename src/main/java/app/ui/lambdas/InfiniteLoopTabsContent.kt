/*
 * Renders one tab per ranking category as reusable composable content. A tab click reports only
 * its position to onTabSelected. This class never changes selectedIndex itself, so the caller must
 * pass a new index back in for the highlight to move.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Tabs of the infinite-loop tab view: one [Tab] per ranking category,
 * at least 60.dp wide, with the tab at [selectedIndex] marked as selected.
 */
class InfiniteLoopTabsContent(
    private val items: ImmutableList<RankingCategoryModel>,
    private val selectedIndex: Int,
    private val onTabSelected: (Int) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The click lambda is remembered with the callback and index as keys, so the same lambda
        // object is reused until either key changes.
        items.forEachIndexed { index, _ ->
            val onClick = remember(onTabSelected, index) {
                { onTabSelected(index) }
            }
            // If selectedIndex lies outside 0 until items.size, for example -1, no tab is shown as
            // selected.
            Tab(
                selected = index == selectedIndex,
                onClick = onClick,
                modifier = Modifier.widthIn(min = 60.dp),
                text = {
                    InfiniteLoopTabLabel(items, index)
                },
                selectedContentColor = CWTheme.colorScheme.textBody,
                unselectedContentColor = CWTheme.colorScheme.textDescription,
            )
        }
    }
}
