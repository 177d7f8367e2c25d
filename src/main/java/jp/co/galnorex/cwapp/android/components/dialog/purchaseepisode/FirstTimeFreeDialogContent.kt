/*
 * Lays out the first-time-free choice inside a parent Column: a single-line label, cut with an
 * ellipsis when too long, above a full-width shadowed button whose content is the
 * FirstTimeFreeBadge for the given duration.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.episode.EpisodeDuration

@Composable
internal fun ColumnScope.FirstTimeFreeDialogContent(
    label: String,
    duration: EpisodeDuration,
    onConfirm: () -> Unit
) {
    Text(
        text = label,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = CWTheme.typography.noteL.copy(
            color = CWTheme.colorScheme.textBody
        )
    )
    // The button's click goes straight to onConfirm; the top and bottom padding set the gap to the
    // label above and to whatever the caller places below.
    ShadowedFullWidthButton(
        modifier = Modifier.padding(top = CWTheme.dim.space20dp, bottom = CWTheme.dim.space12dp),
        color = CWTheme.colorScheme.backgroundPrimary,
        onClick = onConfirm
    ) {
        FirstTimeFreeBadge(duration = duration)
    }
}
