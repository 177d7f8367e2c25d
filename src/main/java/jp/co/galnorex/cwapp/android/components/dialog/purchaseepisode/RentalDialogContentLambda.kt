/*
 * Lays out the rental dialog body in a column: a one-line title that ellipsizes, a reward or
 * first-time-free notice, the coin balance, an optional free-reading button, the rent button and a
 * caution note. Rent and free-option clicks go straight to the callbacks the caller supplies.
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
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.episode.DailyVideoReward
import jp.co.galnorex.cwapp.model.episode.EpisodeDuration

/**
 * Holds every input as a constructor value, so each call of invoke draws the same content from the
 * same values.
 */
internal class RentalDialogContentLambda(
    private val title: String,
    private val reward: DailyVideoReward?,
    private val isFirstTimeFree: Boolean,
    private val coinBalance: Int,
    private val onRent: () -> Unit,
    private val onFreeOptions: () -> Unit,
    private val duration: EpisodeDuration,
    private val contentKey: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text(
            text = title,
            style =
                CWTheme.typography.noteL.copy(
                    color = CWTheme.colorScheme.textBody,
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Only the first matching branch shows. An available reward wins, and an unavailable
        // reward shows the reset notice. Only when there is no reward does isFirstTimeFree show
        // the expired text. With none of these, nothing is drawn between the title and the
        // balance.
        when {
            reward != null && reward.isAvailable -> {
                Text(
                    text = stringResource(R.string.rental_episode_dialog_daily_video_reward_description),
                    modifier = Modifier.padding(top = CWTheme.dim.space12dp),
                    style =
                        CWTheme.typography.headlineXS.copy(
                            color = CWTheme.colorScheme.textBody,
                        ),
                )
            }

            reward != null && !reward.isAvailable -> {
                ResetDailyRewardText(modifier = Modifier.padding(top = CWTheme.dim.space12dp))
            }

            isFirstTimeFree -> {
                Text(
                    text = stringResource(R.string.rental_episode_dialog_first_time_free_expired),
                    modifier = Modifier.padding(top = CWTheme.dim.space12dp),
                    style =
                        CWTheme.typography.headlineXS.copy(
                            color = CWTheme.colorScheme.textBody,
                        ),
                )
            }
        }

        // Always drawn, and coinBalance is passed as the format argument of the balance string.
        Text(
            text = stringResource(R.string.rental_episode_dialog_coin_balance, coinBalance),
            modifier = Modifier.padding(top = CWTheme.dim.space20dp, bottom = CWTheme.dim.space12dp),
            style =
                CWTheme.typography.enNoteM.copy(
                    color = CWTheme.colorScheme.textBody,
                ),
        )

        // Uses the same condition as the first notice branch, so the free-reading button appears
        // exactly when the reward description does. It passes the reward's own duration, not the
        // rent duration.
        if (reward != null && reward.isAvailable) {
            FreeReadingOptionsButton(
                Modifier.padding(bottom = CWTheme.dim.space12dp),
                reward.duration,
                false,
                onFreeOptions,
            )
        }

        // Rent button label depends on duration and contentKey.
        ShadowedFullWidthButton(onClick = onRent) {
            with(RentalDurationText(duration, contentKey)) { Content() }
        }

        // The caution note closes the column in every case, below the rent button.
        Text(
            text = stringResource(R.string.rental_episode_dialog_caution),
            modifier = Modifier.padding(top = CWTheme.dim.space20dp),
            style =
                CWTheme.typography.noteM.copy(
                    color = CWTheme.colorScheme.textDescription,
                ),
        )
    }
}
