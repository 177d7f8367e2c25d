/*
 * Wraps either a scrollable or a fixed tab row behind one composable lambda, passing the selected
 * index, modifier, container color and tab content through unchanged, and kind chooses the variant
 * on each composition.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import jp.co.galnorex.cwapp.android.components.CommonScrollableTabRow
import jp.co.galnorex.cwapp.android.components.CommonTabRow

/**
 * タブ類コンポーネント（スクロール可否）
 */
internal class TabRowContent(
    private val selectedTabIndex: Int,
    private val modifier: Modifier,
    private val containerColor: Color,
    private val tabs: @Composable () -> Unit,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // kind 0 selects CommonScrollableTabRow; every other value, negatives included, falls to
        // the fixed CommonTabRow.
        when (kind) {
            0 -> {
                CommonScrollableTabRow(
                    selectedTabIndex = selectedTabIndex,
                    modifier = modifier,
                    containerColor = containerColor,
                    tabs = tabs
                )
            }

            else -> {
                CommonTabRow(
                    selectedTabIndex = selectedTabIndex,
                    modifier = modifier,
                    containerColor = containerColor,
                    tabs = tabs
                )
            }
        }
    }
}
