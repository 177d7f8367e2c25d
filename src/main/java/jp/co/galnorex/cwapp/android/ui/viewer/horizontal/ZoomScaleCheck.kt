/*
 * A callback that runs onForward or onBackward, chosen by isForward, only when the zoom scale is
 * exactly 1.0f. While the page is zoomed it does nothing.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import jp.co.galnorex.cwapp.android.components.zoom.ZoomState

class ZoomScaleCheck(private val zoomState: ZoomState, private val isForward: Boolean, private val onForward: () -> Unit, private val onBackward: () -> Unit, private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // This is an exact float comparison, so a scale that settles at 1.0001f counts as
            // zoomed and neither callback runs.
            0 -> if (zoomState.scale == 1.0f) {
                if (isForward) {
                    onForward()
                } else {
                    onBackward()
                }
            }
            else -> if (zoomState.scale == 1.0f) {
                if (isForward) {
                    onForward()
                } else {
                    onBackward()
                }
            }
        }
    }
}
