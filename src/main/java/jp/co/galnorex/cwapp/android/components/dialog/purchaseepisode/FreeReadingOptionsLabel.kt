/*
 * Renders a row with the every-free icon and a label made of a reward text followed by the
 * episode's duration. The reward text depends on dailyReward. The duration is formatted in days
 * for the Day unit and in hours otherwise. The icon stays the same whichever reward kind is shown.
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
internal fun FreeReadingOptionsLabel(
    duration: EpisodeDuration,
    dailyReward: Boolean
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = R.drawable.every_free),
            contentDescription = "毎日無料",
            modifier = Modifier
                .size(28.dp)
                .padding(end = CWTheme.dim.space4dp),
            tint = Color.Unspecified
        )
        // Same unit rule as FirstTimeFreeBadge: e.g. value 12 with any non-Day unit goes to the
        // hours format resource with 12.
        val val2DurationString = when (duration.dateTimeUnit == DateTimeUnit.Day) {
            true -> stringResource(
                id = R.string.rental_episode_dialog_button_duration_format_days,
                duration.value
            )

            false -> stringResource(
                id = R.string.rental_episode_dialog_button_duration_format_hours,
                duration.value
            )
        }
        // true selects the daily reward text and false the daily video reward text; only this lead
        // text changes, never the icon or the duration part.
        val displayStringResId = when (dailyReward) {
            true -> R.string.rental_episode_dialog_daily_reward
            false -> R.string.rental_episode_dialog_daily_video_reward
        }
        // Reward text and duration are concatenated without a separator, so the final wording
        // relies entirely on the two resources.
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = displayStringResId))
                append(val2DurationString)
            },
            style = CWTheme.typography.buttonM.copy(
                color = CWTheme.colorScheme.textBody
            )
        )
    }
}
