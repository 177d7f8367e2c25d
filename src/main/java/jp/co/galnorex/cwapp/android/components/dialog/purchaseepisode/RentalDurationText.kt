/*
 * Renders a rental button label inside a Row by joining a count-based rental phrase with a
 * duration phrase. The unit of the episode duration picks the format for the duration phrase.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.episode.EpisodeDuration
import jp.co.galnorex.cwapp.util.DateTimeUnit

class RentalDurationText(
	private val realDuration: EpisodeDuration,
	private val count: Int,
) {
	@Composable
	fun RowScope.Content() {
		// Only DateTimeUnit.Day uses the days format; any other unit falls through to the hours
		// format. For example, a value of 3 in Day gives the days string filled with 3.
		val duration = when (realDuration.dateTimeUnit) {
			DateTimeUnit.Day ->
				stringResource(
					R.string.rental_episode_dialog_button_duration_format_days,
					realDuration.value
				)

			else ->
				stringResource(
					R.string.rental_episode_dialog_button_duration_format_hours,
					realDuration.value
				)
		}
		// The count phrase comes first and the duration follows directly, with no separator added
		// here.
		val rentalText = buildAnnotatedString {
			append(stringResource(R.string.rental_episode_dialog_rental, count))
			append(duration)
		}
		Text(
			text = rentalText,
			style = CWTheme.typography.buttonM.copy(color = CWTheme.colorScheme.textBody),
		)
	}
}
