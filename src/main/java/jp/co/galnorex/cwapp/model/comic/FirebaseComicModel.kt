/*
 * Builds a flat, serializable snapshot of a comic's identity and classification fields for
 * Firebase event reporting, and exposes comicId to satisfy ComicModel. The constructor is private,
 * so instances come only from the three companion from overloads, each copying fields off a
 * different source model. List data such as labels and genre or tag entries is flattened into
 * comma-separated strings. The rental headline source carries no classification data, so those
 * fields stay null.
 */
package jp.co.galnorex.cwapp.model.comic

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel
import kotlinx.serialization.Serializable

@Serializable
class FirebaseComicModel private constructor(
    override val comicId: String,
    val comicCode: String,
    val contentTitle: String,
    val departmentId: String?,
    val labelName: String?,
    val comicType: FirebaseEventEnums.ComicType?,
    val genre2: String?,
    val genre3: String?,
    val tags: String?,
) : ComicModel {

    companion object {
        /**
         * Maps a comic detail model. Labels are joined by name with commas, so labels named A and
         * B give "A,B", and an empty label list gives an empty string rather than null.
         */
        fun from(detailModel: ComicDetailModel): FirebaseComicModel {
            return with(detailModel) {
                FirebaseComicModel(
                    comicId = comicId,
                    comicCode = comicCode,
                    contentTitle = title,
                    departmentId = departmentId,
                    labelName = comicLabels.joinToString(separator = ",") { it.name },
                    comicType = readingDirection.toFirebaseComicType(),
                    genre2 = GenreOrTagModel.genre2CommaSeparated(genreOrTags),
                    genre3 = GenreOrTagModel.genre3CommaSeparated(genreOrTags),
                    tags = GenreOrTagModel.tagCommaSeparated(genreOrTags),
                )
            }
        }

        /**
         * Applies the same mapping to the viewer's comic model, whose code, labels, reading
         * direction and genre or tag list use different property names.
         */
        fun from(viewerComicModel: ViewerComicModel): FirebaseComicModel {
            return with(viewerComicModel) {
                FirebaseComicModel(
                    comicId = comicId,
                    comicCode = code,
                    contentTitle = title,
                    departmentId = departmentId,
                    labelName = labels.joinToString(separator = ",") { it.name },
                    comicType = readingDirectionModel.toFirebaseComicType(),
                    genre2 = GenreOrTagModel.genre2CommaSeparated(tags),
                    genre3 = GenreOrTagModel.genre3CommaSeparated(tags),
                    tags = GenreOrTagModel.tagCommaSeparated(tags),
                )
            }
        }

        fun from(rentalEpisodeHeadLineModel: RentalEpisodeHeadLineModel): FirebaseComicModel {
            return with(rentalEpisodeHeadLineModel) {
                // Only the id, code and title are known here, so every classification field is
                // null.
                FirebaseComicModel(
                    comicId = comicId,
                    comicCode = comicCode,
                    contentTitle = comicTitle,
                    departmentId = null,
                    labelName = null,
                    comicType = null,
                    genre2 = null,
                    genre3 = null,
                    tags = null,
                )
            }
        }
    }
}
