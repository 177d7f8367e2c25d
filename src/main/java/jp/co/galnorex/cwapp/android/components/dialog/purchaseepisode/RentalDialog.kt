/*
 * Builds the episode rental confirmation dialog on top of BasicDialog, plus four previews of its
 * states. RentalDialog hands the title, coin balance, duration, first-free flag, reward and
 * callbacks to RentalDialogContentLambda, then runs the block it returns inside the dialog body. A
 * centred cancel button fills the bottom area. Loading and error visuals are not drawn here: the
 * caller passes them in as composable slots, and isLoading and error decide whether each slot is
 * shown.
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
 * Stateless wrapper: all data and callbacks come from the caller. The price is passed on only as
 * contentKey, and isFirstFree is the only parameter with a default.
 */
@Composable
fun RentalDialog(
    /** タイトル */
    episodeTitle: String,
    /** 所有しているコイン */
    coinCount: Int,
    /** レンタル価格 */
    price: Int,
    /** レンタルする期間 */
    duration: EpisodeDuration,
    /** 初回レンタルが無料か */
    isFirstFree: Boolean = false,
    /** 動画広告リワード */
    dailyVideoReward: DailyVideoReward?,
    error: AppError?,
    isLoading: Boolean,
    /** ボタン押下時に呼ばれるコールバック */
    onRentalClicked: () -> Unit,
    /** キャンセル押下時に呼ばれるコールバック */
    onCancelClicked: () -> Unit,
    /** 今日の動画広告看破をタップ時に呼ばれるコールバック */
    onDailyVideoRewardClicked: () -> Unit,
    loadingCheckViewRestricted: @Composable BoxScope.() -> Unit,
    showError: @Composable BoxScope.() -> Unit
) {
    // RentalDialogContentLambda returns a composable block, which is called at once with the scope
    // BasicDialog provides, so it draws inside the dialog body.
    BasicDialog(
        content = { RentalDialogContentLambda(
                title = episodeTitle,
                reward = dailyVideoReward,
                isFirstTimeFree = isFirstFree,
                coinBalance = coinCount,
                onRent = onRentalClicked,
                onFreeOptions = onDailyVideoRewardClicked,
                duration = duration,
                contentKey = price
            )(this) },
        onCancelClicked = onCancelClicked,
        hasBottom = true,
        error = { if (isLoading) loadingCheckViewRestricted(); if (error != null) showError() },
        bottomContent = { CancelButton(Modifier.align(Alignment.Center), onCancel = onCancelClicked) },
    )
}

/**
 * Baseline preview: 100 coins, price 40, duration of(24), not first-free, no reward.
 */
@Preview
@Composable
fun RentalDialogPreview() {
    RentalDialog(
        episodeTitle = "エピソードタイトルエピソードタイトルエピソードタイトル",
        coinCount = 100,
        price = 40,
        duration = EpisodeDuration.of(24),
        isFirstFree = false,
        dailyVideoReward = null,
        onRentalClicked = {},
        onCancelClicked = {},
        onDailyVideoRewardClicked = {},
        error = null,
        isLoading = false,
        loadingCheckViewRestricted = {},
        showError = {},
    )
}

/**
 * Same as the baseline, except isFirstFree is true.
 */
@Preview
@Composable
fun RentalDialogExpiredFirstFreePreview() {
    RentalDialog(
        episodeTitle = "エピソードタイトルエピソードタイトルエピソードタイトル",
        coinCount = 100,
        price = 40,
        duration = EpisodeDuration.of(24),
        isFirstFree = true,
        dailyVideoReward = null,
        onRentalClicked = {},
        onCancelClicked = {},
        onDailyVideoRewardClicked = {},
        error = null,
        isLoading = false,
        loadingCheckViewRestricted = {},
        showError = {},
    )
}

/**
 * Uses duration of(360) with first-free on and a reward built with that same duration and a true
 * flag.
 */
@Preview
@Composable
fun RentalDialogHasDailyVideoRewardPreview() {
    RentalDialog(
        episodeTitle = "エピソードタイトルエピソードタイトルエピソードタイトル",
        coinCount = 100,
        price = 40,
        duration = EpisodeDuration.of(360),
        isFirstFree = true,
        dailyVideoReward = DailyVideoReward(EpisodeDuration.of(360),true),
        onRentalClicked = {},
        onCancelClicked = {},
        onDailyVideoRewardClicked = {},
        error = null,
        isLoading = false,
        loadingCheckViewRestricted = {},
        showError = {},
    )
}

/**
 * Like the baseline, but the reward is built with duration of(24) and a false flag.
 */
@Preview
@Composable
fun RentalDialogConsumedDailyVideoRewardPreview() {
    RentalDialog(
        episodeTitle = "エピソードタイトルエピソードタイトルエピソードタイトル",
        coinCount = 100,
        price = 40,
        duration = EpisodeDuration.of(24),
        isFirstFree = false,
        dailyVideoReward = DailyVideoReward(EpisodeDuration.of(24),false),
        onRentalClicked = {},
        onCancelClicked = {},
        onDailyVideoRewardClicked = {},
        error = null,
        isLoading = false,
        loadingCheckViewRestricted = {},
        showError = {},
    )
}
