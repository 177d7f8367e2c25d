/*
 * Wraps every argument of InsufficientCoinsDialog, including both composable slots, in one object,
 * so the whole dialog can be stored or passed around and later shown by calling the instance like
 * a function. Nothing is computed here.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.episode.DailyVideoReward

class InsufficientCoinsDialogLambda(
	private val message: String,
	private val requiredCoins: Int,
	private val coinBalance: Int,
	private val dailyReward: DailyVideoReward?,
	private val firstTimeFree: Boolean,
	private val coinShortage: Int,
	private val isRentable: Boolean,
	private val error: AppError?,
	private val onBuyClick: () -> Unit,
	private val onFreeReadingClick: () -> Unit,
	private val onDismiss: () -> Unit,
	private val headerContent: @Composable ColumnScope.() -> Unit,
	private val footerContent: @Composable ColumnScope.() -> Unit,
) {
	/**
	 * Passes each stored value unchanged to InsufficientCoinsDialog; it must run in a composition
	 * because the target is composable.
	 */
	@Composable
	operator fun invoke() {
		InsufficientCoinsDialog(
			message = message,
			requiredCoins = requiredCoins,
			coinBalance = coinBalance,
			dailyReward = dailyReward,
			firstTimeFree = firstTimeFree,
			coinShortage = coinShortage,
			isRentable = isRentable,
			error = error,
			onBuyClick = onBuyClick,
			onFreeReadingClick = onFreeReadingClick,
			onDismiss = onDismiss,
			headerContent = headerContent,
			footerContent = footerContent,
		)
	}
}
