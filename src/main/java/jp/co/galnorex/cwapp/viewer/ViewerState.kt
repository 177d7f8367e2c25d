/*
 * Holds everything the viewer screen shows as an immutable snapshot, which the reducer replaces
 * with copies. Every content field defaults to null, and startPageIndex defaults to 0, until a
 * Data action fills them. Code that reads this state must therefore treat null as not loaded yet.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.model.AfterReadingAdModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.book.BookModel
import jp.co.galnorex.cwapp.model.comic.ViewerComicModel
import jp.co.galnorex.cwapp.model.comic.group.RelatedGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.ManuscriptModel
import jp.co.galnorex.cwapp.model.screen.AfterReadingType
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ext.isLoaded

data class ViewerState(
    override val status: Status,
    val manuscript: ManuscriptModel? = null,
    val currentEpisode: EpisodeHeadLineModel? = null,
    val prevEpisode: EpisodeHeadLineModel? = null,
    val nextEpisode: EpisodeHeadLineModel? = null,
    val isFollowingComic: Boolean? = null,
    val isFollowingMainComicLabel: Boolean? = null,
    val isLiked: Boolean? = null,
    val ad: AfterReadingAdModel? = null,
    val comicLabelDetail: ComicLabelDetailModel? = null,
    val comic: ViewerComicModel? = null,
    val afterReadingType: AfterReadingType? = null,
    val recommendationComics: RelatedGroupModel? = null,
    val currentReadingDirection: ReadingDirectionModel? = null,
    val startPageIndex: Int = 0,
    val latestBook: BookModel? = null
) : State {
    /**
     * Returns true only when a manuscript is present, it reports itself expired, and isLoaded
     * holds for the current status. A null manuscript yields false, because null compared with
     * true is false, so nothing asks for a refresh before the first load.
     */
    fun shouldRefreshCurrentEpisode(): Boolean {
        return manuscript?.isManuscriptExpired() == true && status.isLoaded()
    }
}
