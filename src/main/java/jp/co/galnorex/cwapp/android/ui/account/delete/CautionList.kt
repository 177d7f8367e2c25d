/*
 * Draws the account deletion cautions as a bulleted list on a divider-colored panel, one row per
 * entry of a string array resource. After the last entry it adds an alert-colored line saying the
 * account cannot be restored, and each entry ends with a 12dp gap.
 */
package jp.co.galnorex.cwapp.android.ui.account.delete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun CautionList(modifier: Modifier = Modifier) {
	// The background comes before the padding, so the padded area is colored too. Any clip the
	// caller passes in is applied first and shapes that background.
	Column(
		modifier = modifier
			.background(
				color = CWTheme.colorScheme.bgDivider,
			)
			.padding(
				start = CWTheme.dim.space12dp,
				end = CWTheme.dim.space12dp,
				top = CWTheme.dim.space20dp,
				bottom = CWTheme.dim.space8dp,
			)
			.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
	) {
		// The entry count comes from the array resource. If the array is empty the loop never
		// runs, and the alert line is not shown either, because it only appears inside the loop.
		val cautions = stringArrayResource(R.array.account_delete_caution_descriptions)
		cautions
			.forEachIndexed { index, caution ->
			Row(
				horizontalArrangement = Arrangement.Start
			) {
				// The bullet and the caption are separate Texts in a Row, so a wrapped caution
				// stays aligned under its own first character and does not flow under the bullet.
				Text(
					text = "・",
					style = CWTheme.typography.noteL.copy(
						color = CWTheme.colorScheme.textBody,
					),
				)

				Text(
					text = caution,
					style = CWTheme.typography.noteL.copy(
						color = CWTheme.colorScheme.textBody,
					),
				)
			}

			// With three cautions lastIndex is 2, so the alert line and its spacer follow only the
			// third row.
			if (index == cautions.lastIndex) {
				Text(
					text = stringResource(R.string.account_delete_not_restoration),
					modifier = Modifier.padding(
						start = CWTheme.dim.space12dp,
						top = CWTheme.dim.space8dp,
					),
					style = CWTheme.typography.noteM.copy(
						color = CWTheme.colorScheme.textAlert,
					)
				)

				Spacer(
					modifier = Modifier.height(
						height = CWTheme.dim.space12dp,
					)
				)
			} else {
				Spacer(
					modifier = Modifier.height(
						height = CWTheme.dim.space12dp,
					)
				)
			}
		}

	}
}

@Preview
@Composable
fun CautionListPreview() {
	CautionList()
}
