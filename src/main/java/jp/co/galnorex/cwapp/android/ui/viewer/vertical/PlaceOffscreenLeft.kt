package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.ui.layout.Placeable

/**
 * Places the measured content shifted to the left by its own width.
 */
internal class PlaceOffscreenLeft(
    private val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // The placeable is shifted left by its full width, so one 300px wide starts at x =
            // -300.
            placeable.place(-placeable.width, 0)
        }
    }
}
