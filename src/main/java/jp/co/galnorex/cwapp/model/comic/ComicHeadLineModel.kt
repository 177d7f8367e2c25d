/*
 * Holds a comic's grid-display fields where every flag, including whether it is free for a limited
 * time, is supplied by the caller rather than derived. The private constructor makes the
 * companion's of factory the only way to create one, and of copies each argument one to one into
 * the properties required by ComicGridModel.
 */
package jp.co.galnorex.cwapp.model.comic

import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

/**
 * All properties are read-only vals, so an instance cannot change after of returns; thumbnail is
 * the only nullable field.
 */
class ComicHeadLineModel private constructor(
    override val comicId: String,
    override val code: String,
    override val thumbnail: String?,
    override val title: String,
    override val isUp: Boolean,
    override val isCwOriginal: Boolean,
    override val isFirstTimeFree: Boolean,
    override val isLimitedTimeFree: Boolean,
    override val comicLabels: List<ComicLabelTitleModel>,
    override val readingDirectionModel: ReadingDirectionModel,
    override val isDailyReward: Boolean,
) : ComicGridModel {
    companion object {
        /**
         * The named arguments below map each parameter to the property of the same name, so adding
         * a field means touching both lists.
         */
        fun of(
            comicId: String,
            code: String,
            thumbnail: String?,
            title: String,
            isUp: Boolean,
            isCwOriginal: Boolean,
            isFirstTimeFree: Boolean,
            isLimitedTimeFree: Boolean,
            comicLabels: List<ComicLabelTitleModel>,
            readingDirectionModel: ReadingDirectionModel,
            isDailyReward: Boolean
        ): ComicHeadLineModel {
            return ComicHeadLineModel(
                comicId = comicId,
                code = code,
                thumbnail = thumbnail,
                title = title,
                isUp = isUp,
                isCwOriginal = isCwOriginal,
                isFirstTimeFree = isFirstTimeFree,
                isLimitedTimeFree = isLimitedTimeFree,
                comicLabels = comicLabels,
                readingDirectionModel = readingDirectionModel,
                isDailyReward = isDailyReward,
            )
        }
    }
}
