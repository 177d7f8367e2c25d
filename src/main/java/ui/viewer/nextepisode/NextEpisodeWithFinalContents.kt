/*
 * Row-scoped composable that stacks a fixed next-episode label over the next episode's title. Both
 * lines are centred horizontally and share the body text colour.
 */
package ui.viewer.nextepisode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.viewer.ViewerState

@Composable
internal fun RowScope.NextEpisodeWithFinalContents(viewerState: ViewerState) {
  // No width modifier is set, so the column is only as wide as its widest text.
  Column(
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      text = stringResource(id = R.string.viewer_after_reading_next_episode),
      style = CWTheme.typography.buttonM.copy(
        color = CWTheme.colorScheme.textBody
      )
    )

    // A missing next episode or title shows an empty line. Long titles stay on one line and end in
    // an ellipsis.
    Text(
      modifier = Modifier.padding(top = CWTheme.dim.space4dp),
      text = viewerState.nextEpisode?.title.orEmpty(),
      style = CWTheme.typography.noteS.copy(color = CWTheme.colorScheme.textBody),
      maxLines = 1,
      overflow = TextOverflow.Ellipsis
    )
  }
}
