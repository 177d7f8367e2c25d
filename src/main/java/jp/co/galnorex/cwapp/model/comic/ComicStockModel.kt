/*
 * Holds a comic as listed among stocked items: the display fields plus unread state, last update
 * time and the current daily reward status. It implements only ComicModel, not ComicGridModel, so
 * apart from comicId its properties are plain vals rather than overrides. The private constructor
 * routes creation through the companion's of factory, which copies each argument unchanged.
 */
package jp.co.galnorex.cwapp.model.comic

import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel
import jp.co.galnorex.cwapp.util.DateTime

/**
 * thumbnail, limitedTimeFreePeriod, updateTime and currentDailyRewardStatus may be null. Where the
 * grid models take a Boolean isDailyReward, this class keeps the whole DailyRewardStatusModel.
 */
class ComicStockModel private constructor(
    override val comicId: String,
    val code: String,
    val thumbnail: String?,
    val title: String,
    val isUp: Boolean,
    val hasUnReadEpisode: Boolean,
    val isCwOriginal: Boolean,
    val isFirstTimeFree: Boolean,
    val limitedTimeFreePeriod: LimitedTimeFreePeriod?,
    val updateTime: DateTime?,
    val comicLabels: List<ComicLabelTitleModel>,
    val readingDirectionModel: ReadingDirectionModel,
    val currentDailyRewardStatus: DailyRewardStatusModel?
) : ComicModel {

    /**
     * Derived at construction, so it is true only when a limited-time-free period was given; a
     * null period gives false.
     */
    var isLimitedTimeFree: Boolean = limitedTimeFreePeriod != null

    companion object {
        fun of(
            comicId: String,
            code: String,
            thumbnail: String?,
            title: String,
            isUp: Boolean,
            hasUnReadEpisode: Boolean,
            isCwOriginal: Boolean,
            isFirstTimeFree: Boolean,
            limitedTimeFreePeriod: LimitedTimeFreePeriod?,
            updateTime: DateTime?,
            comicLabels: List<ComicLabelTitleModel>,
            readingDirectionModel: ReadingDirectionModel,
            currentDailyRewardStatus: DailyRewardStatusModel?
        ): ComicStockModel {
            return ComicStockModel(
                comicId = comicId,
                code = code,
                thumbnail = thumbnail,
                title = title,
                isUp = isUp,
                hasUnReadEpisode = hasUnReadEpisode,
                isCwOriginal = isCwOriginal,
                isFirstTimeFree = isFirstTimeFree,
                limitedTimeFreePeriod = limitedTimeFreePeriod,
                updateTime = updateTime,
                comicLabels = comicLabels,
                readingDirectionModel = readingDirectionModel,
                currentDailyRewardStatus = currentDailyRewardStatus
            )
        }
    }
}
