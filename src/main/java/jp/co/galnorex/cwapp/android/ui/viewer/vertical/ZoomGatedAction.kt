/*
 * Wraps a callback so it fires only when the zoom scale equals 1f; both branches check the same
 * condition.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import jp.co.galnorex.cwapp.android.components.zoom.ZoomState

/**
 * Runs [action] only while the content is not zoomed.
 */
internal class ZoomGatedAction(
    private val zoomState: ZoomState,
    private val action: () -> Unit,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // Exact float comparison: a scale of 1.001f skips the action.
            0 -> if (zoomState.scale == 1f) {
                action()
            }
            else -> if (zoomState.scale == 1f) {
                action()
            }
        }
    }
}
