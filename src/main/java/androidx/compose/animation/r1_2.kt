/*
 * Placement block that places the captured placeable at its parent's origin, without offset or
 * layer.
 */
package androidx.compose.animation

import androidx.compose.ui.layout.Placeable

class r1_2(
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(0, 0)
        }
    }
}
