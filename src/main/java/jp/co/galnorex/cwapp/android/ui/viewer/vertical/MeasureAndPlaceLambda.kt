package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Layout block that measures the content with width and height constraints swapped and reports
 * a layout of the swapped size, placed by [PlaceOffscreenLeft].
 */
internal class MeasureAndPlaceLambda : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(receiver: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // Min and max are swapped per axis, so 1080×1920 incoming constraints measure the content
        // within 1920×1080.
        val placeable = measurable.measure(
            Constraints(
                minWidth = constraints.minHeight,
                maxWidth = constraints.maxHeight,
                minHeight = constraints.minWidth,
                maxHeight = constraints.maxWidth,
            )
        )
        // The reported size swaps the measured dimensions back onto the parent's original axes.
        return receiver.layout(placeable.height, placeable.width, placementBlock = PlaceOffscreenLeft(placeable))
    }

    companion object {
        /**
         * The block holds no state, so one shared instance serves every layout.
         */
        val MEASURE_FULL = MeasureAndPlaceLambda()
    }
}
