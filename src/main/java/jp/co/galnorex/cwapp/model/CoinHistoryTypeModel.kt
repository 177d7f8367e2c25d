/*
 * Sealed set of causes for a coin history entry. Renting an episode carries the comic and episode
 * titles, while buying coins and an admin grant carry no data.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable

@Stable
sealed class CoinHistoryTypeModel {

    /**
     * コインを使ってエピソードをレンタルするとき
     *
     * @property comicTitle 漫画名
     * @property episodeTitle エピソード名
     */
    class RentalEpisode private constructor(
        val comicTitle: String,
        val episodeTitle: String,
    ) : CoinHistoryTypeModel() {
        companion object {
            /**
             * Only the rental case needs a factory; the other two cases are singleton objects.
             */
            fun of(
                comicTitle: String,
                episodeTitle: String,
            ) = RentalEpisode(
                comicTitle = comicTitle,
                episodeTitle = episodeTitle,
            )
        }
    }

    /**
     * コインを購入したとき
     */
    object BuyCoin : CoinHistoryTypeModel()

    /**
     * 運営がコインを付与したとき
     */
    object GrantedByAdmin : CoinHistoryTypeModel()
}
