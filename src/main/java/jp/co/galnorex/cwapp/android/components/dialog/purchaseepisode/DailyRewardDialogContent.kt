/*
 * Lays out the body of a daily-reward dialog: a one-line title, a fixed description string, and a
 * free-reading options button. It is an extension on ColumnScope, so the three children stack
 * vertically inside whichever Column calls it. Apart from text, only the duration and the click
 * callback are passed down.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.episode.EpisodeDuration

@Composable
internal fun ColumnScope.DailyRewardDialogContent(
    title: String,
    duration: EpisodeDuration,
    onAction: () -> Unit,
) {
    // Long titles are cut to one line ending in an ellipsis, so the dialog does not grow taller as
    // the title gets longer.
    Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = CWTheme.typography.noteL.copy(CWTheme.colorScheme.textBody),
    )

    Text(
        modifier = Modifier.padding(top = CWTheme.dim.space12dp),
        text = stringResource(R.string.rental_episode_dialog_daily_reward_description),
        style = CWTheme.typography.headlineXS
            .copy(CWTheme.colorScheme.textBody),
    )

    // onAction goes straight to the button as its click handler.
    FreeReadingOptionsButton(
        modifier = Modifier.padding(
            top = CWTheme.dim.space20dp,
            bottom = CWTheme.dim.space12dp,
        ),
        duration = duration,
        onButtonClicked = onAction,
    )
}
