/*
 * Builds the dialog shown when an episode costs more coins than the user holds, by placing an
 * InsufficientCoinsContent inside a BasicDialog with a centred cancel button underneath. The
 * shortage to show is worked out here from the required coins and the balance, and it is passed on
 * with the daily video reward and the first-time-free flag. The error slot can stack a
 * restriction-check view and an error view. The previews render the dialog with a used reward, an
 * available reward, and no reward, each with or without first-time free.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.components.dialog.BasicDialog
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.episode.DailyVideoReward
import jp.co.galnorex.cwapp.model.episode.EpisodeDuration

/**
 * 所持コイン不足ダイアログ
 *
 * @param episodeTitle エピソードタイトル
 * @param requiredCoins 必要コイン数
 * @param coinBalance コイン残高
 * @param firstTimeFree 初回無料の場合 true
 * @param onCoinChargeClicked コインチャージボタンタップ時のイベント
 * @param onCancelClicked キャンセルボタンタップ時のイベント
 * @param loadingCheckViewRestricted 利用制限状態の検索中やエラーに応じたダイアログ表示
 */
@Composable
fun InsufficientCoinsDialog(
    episodeTitle: String,
    requiredCoins: Int,
    coinBalance: Int,
    reward: DailyVideoReward?,
    firstTimeFree: Boolean = false,
    expiryDays: Int,
    isRentable: Boolean,
    error: AppError?,
    onCoinChargeClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onDailyVideoRewardClicked: () -> Unit,
    loadingCheckViewRestricted: @Composable BoxScope.() -> Unit,
    showError: @Composable BoxScope.() -> Unit
) {
    // coinShortage is requiredCoins minus coinBalance (for example 120 required against 50 held
    // gives 70), and both raw numbers are passed too. In the error slot, the restriction view is
    // emitted only when isRentable and the error view only when error is non-null, so both can
    // appear, with showError emitted second. The same onCancelClicked goes to BasicDialog and to
    // the bottom CancelButton.
    BasicDialog(
        content = {
            with(InsufficientCoinsContent(
                message = episodeTitle,
                dailyReward = reward,
                firstTimeFree = firstTimeFree,
                coinShortage = requiredCoins - coinBalance,
                onBuyClick = onCoinChargeClicked,
                onFreeReadingClick = onDailyVideoRewardClicked,
                coinBalance = coinBalance,
                requiredCoins = requiredCoins
            )) { Content() }
        },
        onCancelClicked = onCancelClicked,
        hasBottom = true,
        error = { if (isRentable) loadingCheckViewRestricted(); if (error != null) showError() },
        bottomContent = { CancelButton(Modifier.align(Alignment.Center), onCancel = onCancelClicked) },
    )
}

/**
 * Shows the daily reward as already used (isAvailable false) with a 24 duration and first-time
 * free on.
 */
@Preview
@Composable
fun InsufficientCoinsDialogConsumedDailyRewardPreview() {
    InsufficientCoinsDialog(
        episodeTitle = "エピソードタイトルエピソードタイトルエピソードタイトルエピソードタイトル",
        requiredCoins = 90,
        coinBalance = 100,
        reward = DailyVideoReward(duration = EpisodeDuration.of(24), isAvailable = false),
        firstTimeFree = true,
        expiryDays = 10,
        isRentable = false,
        error = null,
        onCoinChargeClicked = {},
        onCancelClicked = {},
        onDailyVideoRewardClicked = {},
        loadingCheckViewRestricted = {},
        showError = {}
    )
}

/**
 * Shows an available daily reward with a 360 duration alongside first-time free.
 */
@Preview
@Composable
fun InsufficientCoinsDialogHasDailyRewardPreview() {
    InsufficientCoinsDialog(
        episodeTitle = "エピソードタイトルエピソードタイトルエピソードタイトルエピソードタイトル",
        requiredCoins = 90,
        coinBalance = 100,
        reward = DailyVideoReward(duration = EpisodeDuration.of(360), isAvailable = true),
        firstTimeFree = true,
        expiryDays = 10,
        isRentable = false,
        error = null,
        onCoinChargeClicked = {},
        onCancelClicked = {},
        onDailyVideoRewardClicked = {},
        loadingCheckViewRestricted = {},
        showError = {}
    )
}

/**
 * Shows first-time free with no daily reward, so the reward argument is null.
 */
@Preview
@Composable
fun InsufficientCoinsDialogExpiredFirstFreePreview() {
    InsufficientCoinsDialog(
        episodeTitle = "エピソードタイトルエピソードタイトルエピソードタイトルエピソードタイトル",
        requiredCoins = 90,
        coinBalance = 100,
        reward = null,
        firstTimeFree = true,
        expiryDays = 10,
        isRentable = false,
        error = null,
        onCoinChargeClicked = {},
        onCancelClicked = {},
        onDailyVideoRewardClicked = {},
        loadingCheckViewRestricted = {},
        showError = {}
    )
}

/**
 * Shows the plain case with no reward and no first-time free.
 */
@Preview
@Composable
fun InsufficientCoinsDialogPreview() {
    InsufficientCoinsDialog(
        episodeTitle = "エピソードタイトルエピソードタイトルエピソードタイトルエピソードタイトル",
        requiredCoins = 90,
        coinBalance = 100,
        reward = null,
        firstTimeFree = false,
        expiryDays = 10,
        isRentable = false,
        error = null,
        onCoinChargeClicked = {},
        onCancelClicked = {},
        onDailyVideoRewardClicked = {},
        loadingCheckViewRestricted = {},
        showError = {}
    )
}
