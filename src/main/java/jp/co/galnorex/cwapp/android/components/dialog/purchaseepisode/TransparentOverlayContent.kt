/*
 * Draws a full-screen dimmed overlay with a centred column that holds, from top to bottom, a
 * spinner, a title, two lines of description and a cancel button. The caller supplies only the
 * cancel callback, and the overlay keeps no state of its own.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
internal fun TransparentOverlayContent(onCancel: () -> Unit) {
    // The box fills the whole screen and paints black at 85% opacity, which hides most of the
    // content underneath while letting a little show through.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CWTheme.colorScheme.black.copy(alpha = 0.85f)),
    ) {
        // The 60dp horizontal padding keeps the texts narrower than the screen, so long strings
        // wrap instead of running edge to edge.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 60.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // No progress value is passed, so the indicator spins indefinitely. Its track uses the
            // base background colour at 40% opacity.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.CenterHorizontally),
                color = CWTheme.colorScheme.backgroundPrimary,
                strokeWidth = 4.dp,
                trackColor = CWTheme.colorScheme.bgBase.copy(alpha = 0.4f)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.ad_reward_progress_title),
                modifier = Modifier.fillMaxWidth(),
                color = CWTheme.colorScheme.textOnFill,
                textAlign = TextAlign.Center,
                style = CWTheme.typography.headlineS
            )

            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.ad_reward_progress_description_1),
                modifier = Modifier.fillMaxWidth(),
                color = CWTheme.colorScheme.textOnFill,
                textAlign = TextAlign.Center,
                style = CWTheme.typography.noteM
            )

            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.ad_reward_progress_description_2),
                modifier = Modifier.fillMaxWidth(),
                color = CWTheme.colorScheme.textOnFill,
                textAlign = TextAlign.Center,
                style = CWTheme.typography.noteM
            )

            Spacer(Modifier.height(16.dp))

            // remember keyed on onCancel keeps the same wrapper lambda across recompositions. A
            // new one is built only when the caller passes a different onCancel, so CancelButton
            // does not get a fresh lambda every time.
            CancelButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onCancel = remember(onCancel) { { onCancel() } }
            )
        }
    }
}
