/*
 * Renders one of seven click-handling composables through a single invokable class, chosen by an
 * integer kind fixed at construction. Every target receives the same modifier and onClick pair, so
 * callers can hold one object type regardless of which button or error view it shows.
 */
package composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.button.follow.FollowButton
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.CancelButton
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.error.NetworkErrorManuscript
import jp.co.galnorex.cwapp.android.components.pagedlist.PagedErrorView
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow.LabelFollowingButton
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow.LabelUnFollowingButton

/**
 * [kind]に応じて、[modifier]と[onClick]を受け取るコンポーザブルを呼び出します。
 */
internal class ComposableDispatchLambda(
  private val kind: Int,
  private val modifier: Modifier,
  private val onClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    // Kinds 0 through 5 map to fixed composables; any other value, negatives included, falls
    // through to LabelUnFollowingButton.
    when (kind) {
      0 -> FollowButton(modifier, onClick)
      1 -> CancelButton(modifier, onClick)
      2 -> NetworkErrorManuscript(modifier, onClick)
      3 -> NetworkError(modifier, onClick)
      4 -> PagedErrorView(modifier, onClick)
      5 -> LabelFollowingButton(modifier, onClick)
      else -> LabelUnFollowingButton(modifier, onClick)
    }
  }
}
