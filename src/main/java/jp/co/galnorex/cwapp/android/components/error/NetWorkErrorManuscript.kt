/*
 * Shows a centered error notice: a title, a smaller description and a button that runs the
 * caller's onRetryClicked, all on CWTheme's primary background. The Box gets its size only from
 * the caller's modifier, so centering happens within whatever space that modifier gives; the
 * preview passes fillMaxSize for this reason. Text, colors, type styles and spacing all come from
 * string resources and CWTheme, so the layout follows the current theme and locale.
 */
package jp.co.galnorex.cwapp.android.components.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun NetworkErrorManuscript(modifier: Modifier = Modifier, onRetryClicked: () -> Unit) {
    // background is chained after the caller's modifier, so any size or padding in that modifier
    // also bounds the painted area.
    Box(
        modifier = modifier.background(CWTheme.colorScheme.backgroundPrimary), contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.viewer_error_text),
                textAlign = TextAlign.Center,
                style = CWTheme.typography.bodyL.copy(color = CWTheme.colorScheme.textBody)
            )
            // This padding alone sets the spacing: 16dp below the title and 32dp above the button.
            Text(
                text = stringResource(R.string.viewer_error_description),
                modifier = Modifier.padding(top = CWTheme.dim.space16dp, bottom = CWTheme.dim.space32dp),
                textAlign = TextAlign.Center,
                style = CWTheme.typography.bodyS.copy(color = CWTheme.colorScheme.textBody)
            )
            // The 48dp horizontal padding insets the full-width button from both sides of the
            // Column.
            ShadowedFullWidthButton(
                Modifier.padding(horizontal = CWTheme.dim.space48dp), onClick = onRetryClicked
            ) {
                Text(text = stringResource(R.string.viewer_error_retry_button))
            }
        }
    }
}

@Preview
@Composable
fun NetworkErrorManuscriptPreview() {
    // The empty trailing lambda fills onRetryClicked, so tapping retry in the preview does
    // nothing.
    NetworkErrorManuscript(modifier = Modifier.fillMaxSize()) {
    }
}
