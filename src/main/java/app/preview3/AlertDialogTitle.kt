/*
 * Draws an optional dialog title: a non-null string resource id is shown centred across the full
 * width in the theme's headline style and body text colour.
 */
package app.preview3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun AlertDialogTitle(titleResId: Int?) {
    // A null id skips the whole Column, so no blank space is reserved where a title would be.
    titleResId?.let {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(titleResId),
                modifier = Modifier.fillMaxWidth(),
                style = CWTheme.typography.headlineS.copy(
                    color = CWTheme.colorScheme.textBody
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}
