/*
 * Builds the measure result for a lazy layout whose content was measured without padding. invoke
 * adds the fixed horizontal and vertical padding to the given width and height, clamps each sum
 * into the captured constraints, and lays out with no alignment lines, using the caller's
 * placement block.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

import kotlin.jvm.internal.Lambda

/**
 * Lays out the content with the padding added, kept within the given constraints.
 */
class LazyLayoutMeasureLambda(
    val measureScope: LazyLayoutMeasureScope,
    val constraints: Constraints,
    val horizontalPadding: Int,
    val verticalPadding: Int,

) : Lambda<MeasureResult>(3),
    Function3<
            @ParameterName(name = "width") Int,
            @ParameterName(name = "height") Int,
            @ParameterName(name = "placement") Function1<Placeable.PlacementScope, Unit>,
            MeasureResult> {
    /**
     * For example, width 300 plus horizontal padding 32 with a max width of 320 gives a layout
     * width of 320, and a sum below the minimum width is raised to that minimum.
     */
    override fun invoke(
        width: Int,
        height: Int,
        placement: Function1<Placeable.PlacementScope, Unit>,
    ): MeasureResult =
        measureScope.layout(
            constraints.constrainWidth(width + horizontalPadding),
            constraints.constrainHeight(height + verticalPadding),
            emptyMap(),
            placement
        )
}
