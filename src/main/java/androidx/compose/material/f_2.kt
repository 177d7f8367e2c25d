/*
 * Lays out rows of already measured items. Each row's items are pushed to the far end of the
 * horizontal span totalSize. Every item in a row sits at that row's offset in yPositions, so
 * yPositions needs an entry for each row.
 */
package androidx.compose.material

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class f_2(
    val rows: ArrayList<List<Placeable>>,
    val measureScope: MeasureScope,
    val spacing: Dp,
    val totalSize: Int,
    val yPositions: ArrayList<Int>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placeableScope: Placeable.PlacementScope) {
        for (rowIndex in rows.indices) {
            val rowPlaceables = rows[rowIndex]
            // Each slot is the item's width plus the spacing rounded to pixels, except for the
            // last item in the row, which gets no trailing gap.
            val rowSizes = IntArray(rowPlaceables.size) { colIndex ->
                val spaceAfterItem = if (colIndex < rowPlaceables.lastIndex) {
                    with(measureScope) { spacing.roundToPx() }
                } else {
                    0
                }
                rowPlaceables[colIndex].width + spaceAfterItem
            }

            val outPositions = IntArray(rowSizes.size)
            // The bottom arrangement packs the slots against the end of the span. With totalSize
            // 100 and slots of 28 and 30, the x positions are 42 and 70.
            with(Arrangement.Bottom) { measureScope.arrange(totalSize, rowSizes, outPositions) }
            for (i in rowPlaceables.indices) {
                val placeable = rowPlaceables[i]
                with(placeableScope) { placeable.place(outPositions[i], yPositions[rowIndex]) }
            }
        }
    }
}
