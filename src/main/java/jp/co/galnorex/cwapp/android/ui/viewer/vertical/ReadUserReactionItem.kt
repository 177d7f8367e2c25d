package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.ReadUserReactionContents
import jp.co.galnorex.cwapp.viewer.ViewerState

internal data class ReadUserReactionItem(
  private val state: ViewerState,
  private val onAction1: () -> Unit,
  private val onAction2: () -> Unit,
  private val onAction3: () -> Unit,
  private val onAction4: () -> Unit,
  private val onAction5: () -> Unit,
  private val onAction6: () -> Unit,
  private val onAction7: () -> Unit,
  private val onAction8: () -> Unit,
  private val onResult: (Any?) -> Unit
) {
  @Composable
  fun invoke(lazyItemScope: LazyItemScope) {
    // The minimum is one dp taller than the screen, so this item is always slightly taller than
    // the viewport. For example, a 640dp screen gives 641dp.
    val minHeight = LocalConfiguration.current.screenHeightDp.dp + 1.dp
    // heightIn lets taller content grow past the minimum, and shorter content is centred
    // vertically.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = minHeight),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      // All eight callbacks share one type, so passing them out of order would compile but fire
      // the wrong action.
      ReadUserReactionContents(
        state,
        onAction1,
        onAction2,
        onAction3,
        onAction4,
        onAction5,
        onAction6,
        onAction7,
        onAction8,
        onResult
      )
    }
  }
}
