/*
 * Wraps the Material 3 scrollable tab row with the theme's tab bar colour, no edge padding and a
 * default indicator placed under the selected tab. The caller supplies the tabs, such as CommonTab
 * items as in the preview, and owns which index is selected.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun CommonScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.Black,
    tabs: @Composable () -> Unit
) {
    // The indicator reads tabPositions[selectedTabIndex], so selectedTabIndex must lie between 0
    // and one less than the number of tabs the tabs lambda emits. With the two preview tabs, that
    // means 0 or 1.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = CWTheme.colorScheme.tabBar,
        contentColor = contentColor,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
            )
        },
        tabs = tabs,
    )
}

@Preview
@Composable
fun ScrollableTabPreview(){
    // Selection is fixed at 0 and clicks do nothing, so the preview only ever shows the first tab
    // highlighted.
    val list = listOf("Topics","People")
    CommonScrollableTabRow(
        selectedTabIndex = 0,
        tabs = {
            list.forEachIndexed { index, title ->
                CommonTab(
                    selected = index == 0,
                    onClick = {},
                    text = { Text(text = title) },
                )
            }
        }
    )
}
