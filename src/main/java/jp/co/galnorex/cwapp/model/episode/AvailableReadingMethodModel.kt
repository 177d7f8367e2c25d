package jp.co.galnorex.cwapp.model.episode

import androidx.compose.runtime.Stable
import kotlinx.serialization.Serializable

/**
 * 読み方
 */
@Stable
@Serializable
sealed class AvailableReadingMethodModel {
    /**
     * すでに閲覧可能
     */
    @Serializable
    data object AlreadyAvailable : AvailableReadingMethodModel()

    /**
     * 初回無料
     */
    @Serializable
    data class FirstTimeFree(val duration: EpisodeDuration) : AvailableReadingMethodModel()

    /**
     * 毎日もらえるタイプ
     */
    @Serializable
    data class DailyReward(val duration: EpisodeDuration) : AvailableReadingMethodModel()

    /**
     * コインを消費して読む方式
     */
    @Serializable
    data class PaidCoinConsume(
        val isUsedFirstTimeFree: Boolean,
        val duration: EpisodeDuration,
        val price: Int,
        val isAdvance: Boolean,
        val dailyVideoReward: DailyVideoReward?,
    ) : AvailableReadingMethodModel()
}
