/*
 * Renders a row with the first-time-free icon followed by one label. The label joins a fixed
 * first-time-free text with the episode's duration, formatted in days when its unit is Day and in
 * hours for any other unit.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.episode.EpisodeDuration
import jp.co.galnorex.cwapp.util.DateTimeUnit

@Composable
internal fun FirstTimeFreeBadge(
    duration: EpisodeDuration
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Color.Unspecified as tint keeps the drawable's own colors; the end padding is applied
        // after size, so it eats into the 28dp box rather than adding to it.
        Icon(
            painter = painterResource(id = R.drawable.first_time_free),
            contentDescription = "初回無料",
            modifier = Modifier
                .size(28.dp)
                .padding(end = CWTheme.dim.space4dp),
            tint = Color.Unspecified
        )
        // Every unit other than Day falls into the hours format; e.g. value 3 with unit Day passes
        // 3 to the days format resource.
        val val2DurationString = when (duration.dateTimeUnit == DateTimeUnit.Day) {
            true -> stringResource(id = R.string.rental_episode_dialog_button_duration_format_days, duration.value)
            false -> stringResource(id = R.string.rental_episode_dialog_button_duration_format_hours, duration.value)
        }
        Text(
            text = buildAnnotatedString {
                // The duration text is appended right after the fixed label with no separator, so
                // any spacing must come from the string resources themselves.
                append(stringResource(id = R.string.rental_episode_dialog_first_time_free))
                append(val2DurationString)
            },
            style = CWTheme.typography.buttonM.copy(
                color = CWTheme.colorScheme.textBody
            )
        )
    }
}
