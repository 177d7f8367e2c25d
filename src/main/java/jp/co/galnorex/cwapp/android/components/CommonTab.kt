/*
 * Provides a tab and a fixed tab row on Material 3 that are meant to be used together.
 * CommonTabRow lays out whatever CommonTab items its tabs lambda emits and moves a default
 * indicator under the selected index. CommonTab adds top padding around its label and makes
 * selected content black by default. The row's container is transparent, so whatever lies behind
 * it shows through, unlike the themed scrollable row.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun CommonTab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedContentColor: Color = Color.Black,
    topPadding: Dp = CWTheme.dim.space24dp,
    text: @Composable () -> Unit,
) {
    // The label sits in a Box so that topPadding shifts only the text down inside the tab. The
    // selected and onClick arguments pass straight through, so the caller keeps the selection
    // state and must set selected to true for exactly the tab matching the row's index.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        text = {
            Box(modifier = Modifier.padding(top = topPadding)) {
                text()
            }
        },
        selectedContentColor = selectedContentColor,
    )
}

@Composable
fun CommonTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.Black,
    tabs: @Composable () -> Unit
) {
    // Here too selectedTabIndex indexes tabPositions, so it must match one of the emitted tabs.
    // TabRow divides the row's width equally among its tabs rather than scrolling them.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = Color.Transparent,
        contentColor = contentColor,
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
fun TabPreview(){
    // The two fixed titles are shown with the first tab selected and click handlers that do
    // nothing.
    val list = listOf("Topics","People")
    CommonTabRow(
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
