/*
 * Builds two Compose UI pieces: a full-screen network-failure screen whose only action is handed
 * back to the caller through onRetryClicked, and a separate alert-colored notice block with a
 * button. Neither holds state, and both read colors, type styles and spacing from CWTheme, so they
 * must run inside that theme.
 */
package jp.co.galnorex.cwapp.android.components.error

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun NetworkError(
    modifier: Modifier = Modifier,
    onRetryClicked: () -> Unit,
) {
    // The caller's modifier is applied before the background and fillMaxSize, so any padding it
    // carries lies outside the colored area.
    Column(
        modifier = modifier
            .background(CWTheme.colorScheme.backgroundPrimary)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.service_logo),
            contentDescription = "カドコミ"
        )
        Text(
            text = stringResource(R.string.network_error_text),
            style = CWTheme.typography.bodyL.copy(color = CWTheme.colorScheme.textBody),
            modifier = Modifier.padding(top = CWTheme.dim.space32dp),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.network_error_description),
            style = CWTheme.typography.bodyS.copy(color = CWTheme.colorScheme.textBody),
            modifier = Modifier.padding(top = CWTheme.dim.space16dp, bottom = CWTheme.dim.space32dp),
            textAlign = TextAlign.Center
        )
        ShadowedFullWidthButton(
            modifier = Modifier.padding(horizontal = CWTheme.dim.space48dp),
            onClick = onRetryClicked,
            content = { Text(text = stringResource(R.string.network_error_button_title)) }
        )
    }
}

/**
 * Preview with a no-op retry callback, for the IDE tooling only.
 */
@Composable
@Preview
fun NetworkErrorPreview() {
    NetworkError(onRetryClicked = {})
}

@Composable
fun TestEnvironmentOnlyButton(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .background(CWTheme.colorScheme.alertBg)
            .padding(36.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = "現在の環境: prod\n\n異なる環境でテストするには、アカウントの再作成が必要です。\n以下のボタンからアカウントの再作成後、アプリの再起動をお願いします。",
            fontWeight = FontWeight.ExtraBold
        )
        // Padding of 16dp on each side gives this empty Spacer a 32dp by 32dp size, so it opens a
        // 32dp vertical gap in the column.
        Spacer(Modifier.padding(16.dp))
        ShadowedFullWidthButton(onClick = onClick) {
        }
    }
}
