/*
 * Measures the content and reports a size changed by twice the maximum supported elevation, then
 * places the content so it stays centred in the new bounds, to within one pixel when the padding
 * is odd. Shrink and Grow are the two shared instances.
 */
package androidx.compose.foundation

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Measures the content and shrinks ([Shrink]) or grows ([Grow]) its size by twice the maximum
 * supported elevation.
 */
class s_2(val kind: Int) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult = measureAndLayout(measureScope, measurable, constraints)

    fun measureAndLayout(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // With a 16 px padding, Shrink turns a 100 px wide child into an 84 px layout placed at
        // -8, and Grow turns it into a 116 px layout placed at 8.
        val elevationPadding = measureScope.roundToPx(maxSupportedElevation * 2)
        // Every kind other than 0 grows.
        val shrink = kind == 0

        return if (shrink) {
            // The size is floored at zero, so content smaller than the padding gives an empty
            // layout instead of a negative size.
            val width = (placeable.measuredWidth - elevationPadding).coerceAtLeast(0)
            val height = (placeable.measuredHeight - elevationPadding).coerceAtLeast(0)
            measureScope.layout(width, height, placementBlock = {
                placeable.place(-elevationPadding / 2, -elevationPadding / 2)
            })
        } else { // Grow by the padding size.
            val width = placeable.width + elevationPadding
            val height = placeable.height + elevationPadding
            measureScope.layout(width, height, placementBlock = {
                placeable.place(elevationPadding / 2, elevationPadding / 2)
            })
        }
    }

    companion object {
        val Shrink = s_2(0)
        val Grow = s_2(1)
    }
}
