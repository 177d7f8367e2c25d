/*
 * Column-scoped composable for the end of a finished work. It adds an 18dp gap, then a full-width
 * box holding one centred label.
 */
package ui.viewer.nextepisode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
internal fun ColumnScope.FinishedFinalContents(modifier: Modifier) {
  // The spacer uses a fresh Modifier, so the caller's modifier never affects the gap.
  Spacer(modifier = Modifier.height(CWTheme.dim.space18dp))

  // The order of the modifiers matters. The first padding (16dp sides) sits outside the
  // divider-coloured, small-shaped background and acts as a margin. The second padding (12dp
  // sides, 16dp top and bottom) sits inside it, around the text.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(
        horizontal = CWTheme.dim.space16dp,
        vertical = 0.dp,
      )
      .background(CWTheme.colorScheme.bgDivider, CWTheme.shapes.small)
      .padding(
        horizontal = CWTheme.dim.space12dp,
        vertical = CWTheme.dim.space16dp
      ),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The label text comes from a string resource and is styled as bodyS in the description
    // colour.
    Text(
      stringResource(id = R.string.viewer_after_reading_label_finished),
      style = CWTheme.typography.bodyS.copy(
        color = CWTheme.colorScheme.textDescription
      )
    )
  }
}
