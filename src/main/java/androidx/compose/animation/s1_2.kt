/*
 * Placement block that puts the captured placeable at the sum of two offsets, inside a graphics
 * layer configured by layerBlock, at z-index 0.
 */
package androidx.compose.animation

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class s1_2(
    private val placeable: Placeable,
    private val startOffset: IntOffset,
    private val endOffset: IntOffset,
    private val layerBlock: GraphicsLayerScope.() -> Unit,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Offsets add per axis: start (10, 5) and end (3, -2) place the child at (13, 3).
        val x = startOffset.x + endOffset.x
        val y = startOffset.y + endOffset.y
        with(scope) {
            placeable.placeWithLayer(x, y, 0.0f, layerBlock)
        }
    }
}
