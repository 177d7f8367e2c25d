/*
 * Holds a comic's grid-display fields plus its authors and an optional limited-time-free period.
 * Unlike ComicHeadLineModel, it does not take isLimitedTimeFree as an argument but derives it from
 * whether a period exists. The private constructor leaves the companion's of factory as the only
 * way to create one, and of forwards every argument unchanged.
 */
package jp.co.galnorex.cwapp.model.comic

import jp.co.galnorex.cwapp.model.AuthorModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

/**
 * thumbnail and limitedTimeFreePeriod are the only nullable inputs; the authors and comicLabels
 * lists are stored as given.
 */
class ComicOverviewModel private constructor(
    override val comicId: String,
    override val code: String,
    override val thumbnail: String?,
    override val title: String,
    override val isUp: Boolean,
    val authors: List<AuthorModel>,
    override val isCwOriginal: Boolean,
    override val isFirstTimeFree: Boolean,
    val limitedTimeFreePeriod: LimitedTimeFreePeriod?,
    override val comicLabels: List<ComicLabelTitleModel>,
    override val readingDirectionModel: ReadingDirectionModel,
    override val isDailyReward: Boolean,
) : ComicGridModel {
    /**
     * Set once at construction, so a non-null period gives true and null gives false; as a var it
     * can be reassigned later without the period being read again.
     */
    override var isLimitedTimeFree: Boolean = limitedTimeFreePeriod != null

    companion object {
        fun of(
            comicId: String,
            code: String,
            thumbnail: String?,
            title: String,
            isUp: Boolean,
            authors: List<AuthorModel>,
            isCwOriginal: Boolean,
            isFirstTimeFree: Boolean,
            limitedTimeFreePeriod: LimitedTimeFreePeriod?,
            comicLabels: List<ComicLabelTitleModel>,
            readingDirectionModel: ReadingDirectionModel,
            isDailyReward: Boolean
        ): ComicOverviewModel {
            return ComicOverviewModel(
                comicId = comicId,
                code = code,
                thumbnail = thumbnail,
                title = title,
                isUp = isUp,
                authors = authors,
                isCwOriginal = isCwOriginal,
                isFirstTimeFree = isFirstTimeFree,
                limitedTimeFreePeriod = limitedTimeFreePeriod,
                comicLabels = comicLabels,
                readingDirectionModel = readingDirectionModel,
                isDailyReward = isDailyReward,
            )
        }
    }
}
