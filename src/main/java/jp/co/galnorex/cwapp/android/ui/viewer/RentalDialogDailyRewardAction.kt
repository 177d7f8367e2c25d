/*
 * Sets the shared visibility flag to false when the zoom scale is anything other than 1f, and
 * leaves it untouched at exactly 1f.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.runtime.MutableState
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState

class RentalDialogDailyRewardAction(
    private val zoomState: ZoomState,
    private val visibilityState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (zoomState.scale != 1f) {
            visibilityState.value = false
        }
    }
}
