/*
 * Reacts to whether the after-reading screen is showing. When it is, both after-reading ad views
 * are laid out again and a finish-reading action is dispatched whenever a manuscript is loaded. An
 * end-of-book analytics event is logged at most once, guarded by endOfBookReached. When the screen
 * is not showing, a mark-as-read action is dispatched for the current episode and page. The caller
 * owns endOfBookReached, and it must outlive each call, or the event can be logged more than once.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import jp.co.galnorex.cwapp.viewer.ViewerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import io.github.aakira.napier.Napier

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.PageModel
import jp.co.galnorex.cwapp.viewer.ViewerActionCreator
import jp.co.galnorex.cwapp.viewer.ViewerStore

@Suppress("CyclomaticComplexMethod")
fun EndOfBookEffect(
    afterReadingAdViews: AfterReadingAdViews?,
    endOfBookReached: MutableState<Boolean>,
    comicId: String,
    isAfterReadingShown: State<Boolean>,
    viewerState: State<ViewerState>,
    firebaseTracker: Lazy<FirebaseEventTracker>,
    viewerStore: ViewerStore,
    actionCreator: Lazy<ViewerActionCreator>,
    currentPage: State<PageModel?>,
) {
    if (isAfterReadingShown.value) {
        afterReadingAdViews?.afterReadingPage1AdView?.rootView?.requestLayout()
        afterReadingAdViews?.afterReadingPage2AdView?.rootView?.requestLayout()
        if (!endOfBookReached.value) {
            // The flag is set before the null checks below. If comic, episode or manuscript is
            // missing here, the event is not logged on a later call either.
            endOfBookReached.value = true
            val comic = viewerState.value.comic
            val episode = viewerState.value.currentEpisode
            val manuscript = viewerState.value.manuscript
            if (comic != null && episode != null && manuscript != null) {
                Napier.d(message = "viewer endOfBook reached. comicId: $comicId, episodeId: ${episode.episodeId}")
                // isLatest is true only when no next episode is loaded. episodePageCount is the
                // size of the manuscript's page list, so 24 pages give 24.
                firebaseTracker.value.endOfBook(
                    contentId = comic.code,
                    contentTitle = comic.title,
                    episodeId = episode.code,
                    episodeTitle = episode.title,
                    episodeOrder = episode.episodeOrder,
                    episodeContentType = episode.contentType.toFirebaseContentType(),
                    isLatest = viewerState.value.nextEpisode == null,
                    episodePageCount = manuscript.pages.size,
                    readType = episode.firebaseReadType,
                    departmentId = comic.departmentId,
                    labelName = comic.labels.joinToString(separator = ",") { it.name },
                    comicType = comic.readingDirectionModel.toFirebaseComicType(),
                    genre2 = GenreOrTagModel.genre2CommaSeparated(comic.tags),
                    genre3 = GenreOrTagModel.genre3CommaSeparated(comic.tags),
                    tags = GenreOrTagModel.tagCommaSeparated(comic.tags),
                    visitorType = FirebaseEventEnums.VisitorType.USER,
                    pageType = FirebaseEventEnums.PageType.VIEWER,
                )
            }
        }
        // Unlike the analytics event, this dispatch is not behind the flag, so it repeats on every
        // call while the screen shows.
        viewerState.value.manuscript?.let {
            // With no current episode, this counts as coins not consumed.
            val eachEpisodeUpageSetting = viewerState.value.currentEpisode?.isCoinConsumed ?: false
            viewerStore.dispatch(
                actionCreator.value.finishReading(it, eachEpisodeUpageSetting),
            )
        }
    } else {
        // Both an episode and a page are needed; if either is null, nothing is dispatched.
        viewerState.value.currentEpisode?.let { episode ->
            currentPage.value?.let { page ->
                viewerStore.dispatch(action = actionCreator.value.markAsRead(episode.episodeId, page))
            }
        }
    }
}
