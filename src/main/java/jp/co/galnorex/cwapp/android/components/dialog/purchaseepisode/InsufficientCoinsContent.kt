/*
 * Builds the body of an insufficient-coins dialog inside a caller's Column, with every value fixed
 * at construction. It shows a one-line message, then at most one explanatory line chosen by
 * priority from the daily video reward, the first-time-free flag and the coin shortage. A
 * free-reading button follows only when a reward is available. The buy-coins button and a row
 * comparing required coins with the balance always come last. Content is an extension on
 * ColumnScope, so it can only be called from inside a Column's content.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.episode.DailyVideoReward

class InsufficientCoinsContent(
	// 状況に応じて可変になるコンテンツ群
	private val message: String,
	private val dailyReward: DailyVideoReward?,
	private val firstTimeFree: Boolean,
	private val coinShortage: Int,
	private val onBuyClick: () -> Unit,
	private val onFreeReadingClick: () -> Unit,

	// 必要コイン数とコインの保有数表示群
	private val requiredCoins: Int,
	private val coinBalance: Int,
) {
	@Composable
	fun ColumnScope.Content() {
		Text(
			text = message,
			style = CWTheme.typography.noteL.copy(color = CWTheme.colorScheme.textBody),
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
		)
		// The branches are checked in order, so any non-null reward hides the first-time-free and
		// shortage texts. For example, with a null reward, firstTimeFree false and coinShortage
		// 30, the shortage text is formatted with 30. With a shortage of 0 or less, no explanatory
		// line is drawn at all.
		if (dailyReward != null && !dailyReward.isAvailable) {
			ResetDailyRewardText(
				modifier = Modifier.padding(
					top = CWTheme.dim.space12dp,
					bottom = CWTheme.dim.space20dp,
				)
			)
		} else if (dailyReward != null && dailyReward.isAvailable) {
			// This branch covers an available reward, and its description sits directly above the
			// free-reading button added below.
			Text(
				text = stringResource(R.string.rental_episode_dialog_daily_video_reward_description),
				modifier = Modifier.padding(
					top = CWTheme.dim.space12dp,
					bottom = CWTheme.dim.space20dp,
				),
				style = CWTheme.typography.headlineXS.copy(color = CWTheme.colorScheme.textBody),
			)
		} else if (firstTimeFree) {
			// 0円フロー自体が期限切れ済み。説明テキストのみ表示して広告ボタンは出さない
			Text(
				text = stringResource(R.string.rental_episode_dialog_first_time_free_expired),
				modifier = Modifier.padding(
					top = CWTheme.dim.space12dp,
					bottom = CWTheme.dim.space20dp,
				),
				style = CWTheme.typography.headlineXS.copy(color = CWTheme.colorScheme.textBody),
			)
		} else if (coinShortage > 0) {
			Text(
				text = stringResource(
					R.string.rental_episode_dialog_shortage_coin,
					coinShortage,
				),
				modifier = Modifier.padding(
					top = CWTheme.dim.space12dp,
					bottom = CWTheme.dim.space20dp,
				),
				style = CWTheme.typography.headlineXS.copy(color = CWTheme.colorScheme.textBody),
			)
		}
		// Same condition as the second branch above, so the button only appears together with its
		// description text; the reward's duration is forwarded and dailyReward is passed as false.
		if (dailyReward != null && dailyReward.isAvailable) {
			FreeReadingOptionsButton(
				modifier = Modifier.padding(
					bottom = CWTheme.dim.space12dp,
				),
				duration = dailyReward.duration,
				dailyReward = false,
				onButtonClicked = onFreeReadingClick,
			)
		}

		// ボタン
		ShadowedFullWidthButton(
			onClick = onBuyClick,
			content = {
				Text(
					text = stringResource(R.string.insufficient_coins_dialog_purchase_coin),
				)
			},
		)

		// 必要コイン数とコインの保有数表示群
		Row(
			modifier = Modifier
				.padding(
					top = CWTheme.dim.space12dp,
				),
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically,
		) {
			// Required coins and balance are both filled into string-resource format arguments, so
			// the resource strings decide the number layout.
			Text(
				text = stringResource(R.string.rental_episode_dialog_need_coin, requiredCoins),
				style = CWTheme.typography.enNoteM.copy(color = CWTheme.colorScheme.textBody),
			)
			// A dot icon separates the two figures, nudged down 2dp from the row's vertical
			// centre.
			Icon(
				modifier = Modifier
					.padding(
						start = CWTheme.dim.space4dp,
						top = 2.dp,
						end = CWTheme.dim.space4dp,
					),
				imageVector = ImageVector.vectorResource(R.drawable.icon_dot),
				contentDescription = "区切り",
				tint = CWTheme.colorScheme.textEnabled,
			)
			// The balance uses the alert text colour, unlike the required-coins figure beside it.
			Text(
				text = stringResource(R.string.rental_episode_dialog_coin_balance, coinBalance),
				style = CWTheme.typography.enNoteM.copy(color = CWTheme.colorScheme.textAlert),
			)
		}
	}
}
