/*
 * Shows a centered, theme-styled message from a string resource, with optional extra content
 * stacked below it; a preview renders the not-found case.
 */
package jp.co.galnorex.cwapp.android.components.empty

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun BasicEmptyContent(
  modifier: Modifier = Modifier,
  @StringRes textRes: Int,
  content: @Composable (ColumnScope.() -> Unit)? = null,
) {
  // fillMaxSize with centered arrangement puts the message in the middle of whatever area the
  // caller's modifier allows.
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = stringResource(id = textRes),
        style = CWTheme.typography.bodyL.copy(color = CWTheme.colorScheme.textDescription)
      )
    }
    // The spacer is added only along with content, so a message alone has no trailing gap and
    // stays exactly centered.
    if (content != null) {
      Spacer(modifier = Modifier.height(CWTheme.dim.space20dp))
      content()
    }
  }
}

@Preview
@Composable
fun NotFoundComicBasicEmptyContentPreview() {
  // The empty trailing lambda is still non-null, so the preview draws the spacer below the text.
  BasicEmptyContent(textRes = R.string.comics_not_found) {
  }
}
