/*
 * Carries the comic details a viewer needs, such as title, reading direction, share URL, status,
 * tags and labels, as one read-only value that implements ComicModel. Instances come only from
 * of(), which passes each argument to the private constructor unchanged, so the lists are the
 * caller's own.
 */
package jp.co.galnorex.cwapp.model.comic

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel
import jp.co.galnorex.cwapp.util.DateTime

@Stable
class ViewerComicModel private constructor(
    override val comicId: String,
    val title: String,
    val readingDirectionModel: ReadingDirectionModel,
    val comicType: ComicTypeModel,
    val shareUrl: String,
    val serialStatus: SerialStatusModel?,
    val nextUpdateAt: DateTime?,
    val tags: List<GenreOrTagModel>,
    val departmentId: String,
    val code: String,
    val labels: List<ComicLabelTitleModel>
): ComicModel {
    companion object {
        fun of(
            comicId: String,
            title: String,
            readingDirectionModel: ReadingDirectionModel,
            comicType: ComicTypeModel,
            shareUrl: String,
            serialStatus: SerialStatusModel?,
            nextUpdateAt: DateTime?,
            tags: List<GenreOrTagModel>,
            departmentId: String,
            code: String,
            labels: List<ComicLabelTitleModel>
        ): ViewerComicModel {
            // Named arguments keep the eleven parameters matched to the constructor even though
            // several share the String type.
            return ViewerComicModel(
                comicId = comicId,
                title = title,
                readingDirectionModel = readingDirectionModel,
                comicType = comicType,
                shareUrl = shareUrl,
                serialStatus = serialStatus,
                nextUpdateAt = nextUpdateAt,
                tags = tags,
                departmentId = departmentId,
                code = code,
                labels = labels
            )
        }
    }
}
