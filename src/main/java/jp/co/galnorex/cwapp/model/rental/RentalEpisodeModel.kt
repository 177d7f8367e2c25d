/*
 * Pairs an episode headline with the coin balance the user holds at rental time. From the
 * episode's reading method it derives whether the paid coin balance covers the price and, if not,
 * by how many coins it falls short.
 */
package jp.co.galnorex.cwapp.model.rental

import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel

/**
 * The constructor is private, so instances come only from of().
 */
class RentalEpisodeModel private constructor(
    val episode: EpisodeHeadLineModel,
    /**
     * ユーザがレンタル時点で所有しているコイン数
     */
    val coinBalance: CoinBalanceModel
) {
    /**
     * コイン不足の有無
     */
    val hasEnoughCoins: Boolean
        get() = when (val method = episode.availableReadingMethod) {
            // コイン消費レンタルの場合、保持しているコイン数がレンタルに必要なコイン数以上か判定する
            is AvailableReadingMethodModel.PaidCoinConsume -> coinBalance.paid >= method.price
            // コイン以外で読めるタイプ
            is AvailableReadingMethodModel.FirstTimeFree -> true
            // 処理上ありえないタイプ
            else -> true
        }

    /**
     * Only paid coin consumption can fall short, and the difference is clamped at zero: with a
     * price of 30, a paid balance of 50 gives 0 and a paid balance of 12 gives 18.
     */
    val insufficientCoins: Int
        get() = when (val method = episode.availableReadingMethod) {
            // コイン消費レンタルの場合、レンタルに必要なコイン数に対して不足しているコイン数を返す
            is AvailableReadingMethodModel.PaidCoinConsume -> {
                (method.price - coinBalance.paid).coerceAtLeast(0)
            }

            // コイン以外で読めるタイプ
            else -> 0
        }

    companion object {
        fun of(
            episode: EpisodeHeadLineModel,
            coinBalance: CoinBalanceModel,
        ): RentalEpisodeModel {
            return RentalEpisodeModel(
                episode = episode,
                coinBalance = coinBalance,
            )
        }
    }
}
