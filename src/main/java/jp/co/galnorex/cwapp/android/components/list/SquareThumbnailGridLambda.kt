/*
 * Stores the arguments for SquareThumbnailGridFlowRow so the grid can be emitted later through a
 * parameterless composable invoke. That call passes the thumbnails, columns, rowCount, spacing and
 * click callback through unchanged.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList

class SquareThumbnailGridLambda(
    private val modifier: Modifier,
    private val thumbnails: ImmutableList<Any?>,
    private val columns: Int,
    private val rowCount: Int,
    private val spacing: Dp,
    private val onItemClick: (Any) -> Unit,
) {
    @Composable
    operator fun invoke() {
        SquareThumbnailGridFlowRow(
            modifier = modifier,
            thumbnails = thumbnails,
            columns = columns,
            rowCount = rowCount,
            spacing = spacing,
            onItemClick = onItemClick,
        )
    }
}
