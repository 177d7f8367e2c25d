/*
 * Bundles what the episode viewer shows for one episode: the manuscript, follow and like flags, an
 * after-reading ad, label details, neighbouring episodes, the latest book and related
 * recommendations. Instances come only from of, which forwards its arguments positionally in
 * constructor order. afterReadingType picks an AfterReadingType from nextEpisode and the comic's
 * type and serial status.
 */
package jp.co.galnorex.cwapp.model.screen

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.model.AfterReadingAdModel
import jp.co.galnorex.cwapp.model.book.BookModel
import jp.co.galnorex.cwapp.model.comic.ComicTypeModel
import jp.co.galnorex.cwapp.model.comic.SerialStatusModel
import jp.co.galnorex.cwapp.model.comic.ViewerComicModel
import jp.co.galnorex.cwapp.model.comic.group.RelatedGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.ManuscriptModel

@Stable
class ViewerScreenModel private constructor(
    val manuscript: ManuscriptModel,
    val isFollowingComic: Boolean,
    val isFollowingMainComicLabel: Boolean?,
    val isLiked: Boolean,
    val ad: AfterReadingAdModel?,
    val comicLabelDetail: ComicLabelDetailModel?,
    val comic: ViewerComicModel,
    val currentEpisode: EpisodeHeadLineModel,
    val previousEpisode: EpisodeHeadLineModel?,
    val nextEpisode: EpisodeHeadLineModel?,
    val latestBook: BookModel? = null,
    val recommendationComics: RelatedGroupModel,
) {
    /**
     * Checks run in order, so an existing next episode always wins regardless of comic type.
     * Example: the last episode of a finished serial has nextEpisode null, type SERIAL and status
     * FINISHED, giving FINISHED; any non-serial comic without a next episode gives EMPTY.
     */
    fun afterReadingType(): AfterReadingType = when {
        nextEpisode != null -> AfterReadingType.READ_NEXT
        comic.comicType == ComicTypeModel.SERIAL -> {
            // Any serial status other than FINISHED yields FOLLOW.
            if (comic.serialStatus != SerialStatusModel.FINISHED) {
                AfterReadingType.FOLLOW
            } else {
                AfterReadingType.FINISHED
            }
        }
        else -> AfterReadingType.EMPTY
    }

    companion object {
        /**
         * Because latestBook has a default and recommendationComics follows it, callers that omit
         * latestBook must pass recommendationComics by name.
         */
        @Suppress("LongParameterList")
        fun of(
            manuscript: ManuscriptModel,
            isFollowingComic: Boolean,
            isFollowingMainComicLabel: Boolean?,
            isLiked: Boolean,
            ad: AfterReadingAdModel?,
            comicLabelDetail: ComicLabelDetailModel?,
            comic: ViewerComicModel,
            currentEpisode: EpisodeHeadLineModel,
            previousEpisode: EpisodeHeadLineModel?,
            nextEpisode: EpisodeHeadLineModel?,
            latestBook: BookModel? = null,
            recommendationComics: RelatedGroupModel,
        ) = ViewerScreenModel(
            manuscript,
            isFollowingComic,
            isFollowingMainComicLabel,
            isLiked,
            ad,
            comicLabelDetail,
            comic,
            currentEpisode,
            previousEpisode,
            nextEpisode,
            latestBook,
            recommendationComics,
        )
    }
}
