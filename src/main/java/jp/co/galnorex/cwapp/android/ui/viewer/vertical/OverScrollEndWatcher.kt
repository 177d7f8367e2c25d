/*
 * Calls the overscroll callback if, at the moment of invocation, the overscroll state reports one
 * in progress.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll.VerticalOverScrollState

internal data class OverScrollEndWatcher(
  private val overScrollState: VerticalOverScrollState,
  private val onOverScroll: () -> Unit
) {
  suspend operator fun invoke() {
    // The flag is read once. If it is false, nothing happens and nothing waits for it to change.
    if (overScrollState.isOverScrollInProgress.value) {
      onOverScroll()
    }
  }
}
