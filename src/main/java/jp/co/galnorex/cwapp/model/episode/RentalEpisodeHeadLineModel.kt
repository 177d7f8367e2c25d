/*
 * Carries one rented episode's headline data and serves as a comic, an episode and a
 * view-restricted model at once. Its availableReadingMethod feeds the restriction flag and coin
 * cost inherited from EpisodeViewRestrictedModel.
 */
package jp.co.galnorex.cwapp.model.episode

import jp.co.galnorex.cwapp.model.ContentRemainingTime
import jp.co.galnorex.cwapp.model.comic.ComicModel

class RentalEpisodeHeadLineModel private constructor(
    override val comicId: String,
    override val episodeId: String,
    val thumbnail: String?,
    val title: String,
    val comicTitle: String,
    val rentAt: String,
    val remainingTime: ContentRemainingTime?,
    override val availableReadingMethod: AvailableReadingMethodModel,
    val comicCode: String,
    val episodeCode: String,
) : ComicModel, EpisodeModel, EpisodeViewRestrictedModel {
    companion object {
        /**
         * Forwards every argument unchanged with no validation. Thumbnail and remainingTime may be
         * null, so readers must handle their absence.
         */
        fun of(
            comicId: String,
            episodeId: String,
            thumbnail: String?,
            title: String,
            comicTitle: String,
            rentAt: String,
            remainingTime: ContentRemainingTime?,
            availableReadingMethod: AvailableReadingMethodModel,
            comicCode: String,
            episodeCode: String,
        ): RentalEpisodeHeadLineModel {
            return RentalEpisodeHeadLineModel(
                comicId = comicId,
                episodeId = episodeId,
                thumbnail = thumbnail,
                title = title,
                comicTitle = comicTitle,
                rentAt = rentAt,
                remainingTime = remainingTime,
                availableReadingMethod = availableReadingMethod,
                comicCode = comicCode,
                episodeCode = episodeCode
            )
        }
    }
}
