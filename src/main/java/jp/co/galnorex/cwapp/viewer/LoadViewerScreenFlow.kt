/*
 * Loads everything the viewer needs for one episode and emits it as a single Data action after
 * Loading. It fetches the screen, saves a history entry, resolves the reading direction and picks
 * a start page from the dog-ear. It can then send an episode-read analytics event. A throw in any
 * step before the emit stops the flow without Data.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHistoryModel
import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import jp.co.galnorex.cwapp.usecase.GetViewerScreen
import kotlinx.coroutines.flow.FlowCollector

class LoadViewerScreenFlow(
    private val actionCreator: ViewerActionCreator,
    private val comicId: String,
    private val episodeId: String,
    private val comicReadingDirection: ReadingDirectionModel?,
    private val withDogEar: Boolean,
    private val firebaseTracking: Boolean
) {

    suspend fun collect(collector: FlowCollector<ViewerAction>) {
        collector.emit(ViewerAction.Loading)
        val request =
            GetViewerScreen.request(ComicModel.of(comicId), EpisodeModel.of(episodeId))
        // The fetched screen drives every later step. Ids from the screen, not the constructor
        // ids, go into the history and the Data action.
        val screen = actionCreator._getViewerScreen.execute(request)
        val history = EpisodeHistoryModel.of(
            screen.currentEpisode.episodeId,
            screen.comic.comicId,
            screen.comic.tags.map { it.id })
        // History is saved before Data is emitted, so a failed save means the viewer never
        // receives its data.
        actionCreator._saveEpisodeHistory.execute(history)
        // Passes the comic's own direction and the optional comicReadingDirection to the action
        // creator. The result is both emitted and reported to analytics.
        val readingDirection =
            actionCreator.getReadingDirectionFromInApp(
                screen.comic.readingDirectionModel,
                comicReadingDirection
            )
        // The start page is 0 when dog-ears are off; otherwise it is the saved index unless that
        // index lies past the last page. For example, with a last index of 19, a saved 25 becomes
        // 0, while 19 stays 19. The manuscript needs at least one page, because last() throws on
        // an empty list.
        val dogEarIndex =
            if (!withDogEar) 0
            else actionCreator._getEpisodeDogEar.execute(screen.manuscript).let {
                // 最後のページ以降なら 0 ページ目を表示
                if (it > screen.manuscript.pages.last().index) 0 else it
            }
        // Data carries the whole screen state at once, including afterReadingType, which is
        // computed from the screen.
        collector.emit(
            ViewerAction.Data(
                manuscript = screen.manuscript,
                currentEpisode = screen.currentEpisode,
                prevEpisode = screen.previousEpisode,
                nextEpisode = screen.nextEpisode,
                isFollowingComic = screen.isFollowingComic,
                isMainComicLabelFollowed = screen.isFollowingMainComicLabel,
                isLiked = screen.isLiked,
                ad = screen.ad,
                comicLabelDetail = screen.comicLabelDetail,
                comic = screen.comic,
                afterReadingType = screen.afterReadingType(),
                recommendationComics = screen.recommendationComics,
                currentReadingDirection = readingDirection,
                startPageIndex = dogEarIndex,
                latestBook = screen.latestBook
            )
        )
        // Tracking runs only after Data is emitted, so the viewer already has its content when the
        // event is sent. readingDirection must be non-null here, or the !! throws.
        if (firebaseTracking) {
            actionCreator._firebaseEventTracker.run {
                // isLatest is true when there is no next episode. labelName joins every label name
                // with commas, e.g. "A,B".
                episodeRead(
                    contentId = screen.comic.code,
                    contentTitle = screen.comic.title,
                    episodeId = screen.currentEpisode.code,
                    episodeTitle = screen.currentEpisode.title,
                    episodeOrder = screen.currentEpisode.episodeOrder,
                    episodeContentType = screen.currentEpisode.contentType.toFirebaseContentType(),
                    isLatest = screen.nextEpisode == null,
                    episodePageCount = screen.manuscript.pages.size,
                    readType = screen.currentEpisode.firebaseReadType,
                    departmentId = screen.comic.departmentId,
                    labelName = screen.comic.labels.joinToString(separator = ",", transform = LabelNameSelector.THIRD),
                    comicType = screen.comic.readingDirectionModel.toFirebaseComicType(),
                    viewerDirection = readingDirection!!.toFirebaseViewerDirection(),
                    genre2 = GenreOrTagModel.genre2CommaSeparated(screen.comic.tags),
                    genre3 = GenreOrTagModel.genre3CommaSeparated(screen.comic.tags),
                    tags = GenreOrTagModel.tagCommaSeparated(screen.comic.tags),
                    visitorType = FirebaseEventEnums.VisitorType.USER,
                    pageType = FirebaseEventEnums.PageType.VIEWER
                )
            }
        }
    }
}
