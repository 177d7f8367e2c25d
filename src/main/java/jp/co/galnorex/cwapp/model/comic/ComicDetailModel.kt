/*
 * Holds the full detail of one comic as an immutable, serializable value that fulfils ComicModel
 * through its comicId override. Callers create it only through the companion factory of, which
 * passes every argument unchanged to the private constructor; the serializer is the other way in.
 * Four fields are nullable: thumbnail, nextUpdateAt, limitedTimeFreeRemainingTime and
 * serialStatus.
 */
package jp.co.galnorex.cwapp.model.comic

import jp.co.galnorex.cwapp.model.AuthorModel
import jp.co.galnorex.cwapp.model.ContentRemainingTime
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel
import jp.co.galnorex.cwapp.util.DateTime

import kotlinx.serialization.Serializable

/**
 * The generated serializer builds instances directly while decoding, so decoded values never pass
 * through of, and any check added to of will not run on them.
 */
@Serializable
class ComicDetailModel private constructor(
    override val comicId: String,
    val thumbnail: String?,
    val comicLabels: List<ComicLabelTitleModel>,
    val title: String,
    val authors: List<AuthorModel>,
    val summary: String,
    val nextUpdateAt: DateTime?,
    val readingDirection: ReadingDirectionModel,
    val shareUrl: String,
    val isCwOriginal: Boolean,
    val isFirstTimeFree: Boolean,
    val isDailyReward: Boolean,
    val limitedTimeFreeRemainingTime: ContentRemainingTime?,
    val comicType: ComicTypeModel,
    val serialStatus: SerialStatusModel?,
    val genreOrTags: List<GenreOrTagModel>,
    val departmentId: String,
    val comicCode: String,
) : ComicModel {
    companion object {
        /**
         * Arguments are forwarded by name, so reordering the constructor parameters cannot swap
         * same-typed values such as the String fields. A new field must be added to both parameter
         * lists.
         */
        fun of(
            comicId: String,
            thumbnail: String?,
            comicLabels: List<ComicLabelTitleModel>,
            title: String,
            authors: List<AuthorModel>,
            summary: String,
            nextUpdateAt: DateTime?,
            readingDirection: ReadingDirectionModel,
            shareUrl: String,
            isCwOriginal: Boolean,
            isFirstTimeFree: Boolean,
            isDailyReward: Boolean,
            limitedTimeFreeRemainingTime: ContentRemainingTime?,
            comicType: ComicTypeModel,
            serialStatus: SerialStatusModel?,
            genreOrTags: List<GenreOrTagModel>,
            departmentId: String,
            comicCode: String,
        ): ComicDetailModel = ComicDetailModel(
            comicId = comicId,
            thumbnail = thumbnail,
            comicLabels = comicLabels,
            title = title,
            authors = authors,
            summary = summary,
            nextUpdateAt = nextUpdateAt,
            readingDirection = readingDirection,
            shareUrl = shareUrl,
            isCwOriginal = isCwOriginal,
            isFirstTimeFree = isFirstTimeFree,
            isDailyReward = isDailyReward,
            limitedTimeFreeRemainingTime = limitedTimeFreeRemainingTime,
            comicType = comicType,
            serialStatus = serialStatus,
            genreOrTags = genreOrTags,
            departmentId = departmentId,
            comicCode = comicCode,
        )
    }
}
