/*
 * Captures every argument of ExpandComicGridFlowRow at construction, so the grid can later be
 * emitted through a parameterless composable invoke.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

class ExpandComicGridFlowRowLambda(
    private val items: ImmutableList<Any?>,
    private val modifier: Modifier,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val maxItems: Int,
    private val onItemClick: (Any) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Each stored field reaches the grid unchanged, including maxItems, the two spacing values
        // and the click callback.
        ExpandComicGridFlowRow(
            items = items,
            modifier = modifier,
            horizontalSpacing = horizontalSpacing,
            verticalSpacing = verticalSpacing,
            maxItems = maxItems,
            onItemClick = onItemClick,
        )
    }
}
