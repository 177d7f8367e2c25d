package app.cyvoria

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState

class PullRefreshEndAction(
   private val refreshState: PullToRefreshState,
   private val refreshing: MutableState<Boolean>,
   private val kind: Int,
) : Function0<Unit> {
   override operator fun invoke() {
      // kind 0 clears the my comic screen's refreshing flag, any other kind the genre ranking screen's
      when(kind) {
          0->refreshing.value = false
          else->refreshing.value = false

      }
      // Ending the indicator runs after the flag is cleared, for every kind.
      refreshState.endRefresh()
    }

}
