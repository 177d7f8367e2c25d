/*
 * Renders the given string resource as horizontally centered text, using the theme's note style
 * recolored with its body text color.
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
private fun ErrorAlertDialogText(
    @androidx.annotation.StringRes resId: Int
) {
    // The full-width column places the text block in the horizontal center, and textAlign also
    // centers each wrapped line inside that block.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = resId),
            style = CWTheme.typography.noteM.copy(color = CWTheme.colorScheme.textBody),
            textAlign = TextAlign.Center
        )
    }
}
