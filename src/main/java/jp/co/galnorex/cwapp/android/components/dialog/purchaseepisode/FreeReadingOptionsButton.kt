/*
 * Wraps the free-reading label in a full-width shadowed button on the theme's primary background,
 * and the whole tap goes to one callback. duration and dailyReward are passed only to
 * FreeReadingOptionsLabel, which builds the text.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.episode.EpisodeDuration

@Composable
fun FreeReadingOptionsButton(
    modifier: Modifier = Modifier,
    duration: EpisodeDuration,
    dailyReward: Boolean = true,
    onButtonClicked: () -> Unit
) {
    ShadowedFullWidthButton(
        modifier = modifier,
        color = CWTheme.colorScheme.backgroundPrimary,
        onClick = onButtonClicked,
        content = {
            FreeReadingOptionsLabel(
                duration = duration,
                dailyReward = dailyReward
            )
        }
    )
}

@MultiDevicePreviews
@Composable
fun FreeReadingOptionsButtonDailyFreePreview() {
    FreeReadingOptionsButton(
        duration = EpisodeDuration.of(24),
        onButtonClicked = { }
    )
}

/**
 * Covers the dailyReward = false case, which the first preview leaves at its default.
 */
@MultiDevicePreviews
@Composable
fun FreeReadingOptionsButtonNotDailyFreePreview() {
    FreeReadingOptionsButton(
        duration = EpisodeDuration.of(29),
        dailyReward = false,
        onButtonClicked = { }
    )
}
