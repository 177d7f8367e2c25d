/*
 * Draws one notice saying the daily video reward is unavailable. It is built as an AnnotatedString
 * from three string resources, with a literal "0" placed between the first and second. The "0"
 * gets the dailyReward colour plus the size, weight and style of enHeadlineS. The second resource
 * gets only that colour. All other text uses headlineXS in the textBody colour. stringResource can
 * be called here because buildAnnotatedString runs inline within the composable.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun ResetDailyRewardText(
    modifier: Modifier = Modifier,
) {
    Text(
        text = buildAnnotatedString {
            append(stringResource(id = R.string.rental_episode_dialog_daily_video_reward_unavailable1))
            withStyle(
                style = SpanStyle(
                    color = CWTheme.colorScheme.dailyReward,
                    fontSize = CWTheme.typography.enHeadlineS.fontSize,
                    fontWeight = CWTheme.typography.enHeadlineS.fontWeight,
                    fontStyle = CWTheme.typography.enHeadlineS.fontStyle
                )
            ) {
                // The number is fixed at zero, so this text is only for the state where no reward
                // is left.
                append("0")
            }

            // A separate span from the "0", so this part shares the colour but keeps the base font
            // size.
            withStyle(
                style = SpanStyle(
                    color = CWTheme.colorScheme.dailyReward,
                )
            ) {
                append(stringResource(id = R.string.rental_episode_dialog_daily_video_reward_unavailable2))
            }
            // Appended outside any withStyle, so it uses only the Text style below.
            append(stringResource(id = R.string.rental_episode_dialog_daily_video_reward_unavailable3))
        },
        style = CWTheme.typography.headlineXS.copy(color = CWTheme.colorScheme.textBody),
        modifier = modifier
    )
}

/**
 * Previews the composable with the default Modifier on several device configurations.
 */
@MultiDevicePreviews
@Composable
fun ResetDailyRewardTextPreview() {
    ResetDailyRewardText()
}
