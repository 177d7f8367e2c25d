/*
 * Waits 1500 milliseconds, then sets the shared visibility state to false; cancelling the
 * coroutine during the wait skips hiding.
 */
package app.ui.followtoast

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class HideToastAfterDelay(private val visible: MutableState<Boolean>) {
    companion object {
        private const val TOAST_DURATION: Long = 1500
    }

    suspend operator fun invoke() {
        delay(TOAST_DURATION)

        visible.value = false
    }
}
