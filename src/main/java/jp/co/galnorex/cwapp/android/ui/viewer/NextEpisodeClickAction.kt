/*
 * Handles a request to move to the next episode by reading the current viewer state. The request
 * is ignored while loading or when there is no next episode. Otherwise it logs a next-action
 * analytics event when enough data is present and hands the next episode to onNextEpisode. The
 * tracker is resolved only when the event is actually sent.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import jp.co.galnorex.cwapp.viewer.ViewerState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.redux.ext.isLoading

internal class NextEpisodeClickAction(
    private val viewStatusState: State<ViewerState>,
    private val onNextEpisode: (EpisodeHeadLineModel) -> Unit,
    private val trackerLazy: Lazy<FirebaseEventTracker>
) : () -> Unit {

    override fun invoke() {
        val viewStatus = viewStatusState.value
        // A click while loading does nothing, so no event is logged and no navigation starts.
        if (viewStatus.status.isLoading()) return
        val nextEpisode = viewStatus.nextEpisode ?: return
        val comic = viewStatus.comic
        val currentEpisode = viewStatus.currentEpisode
        val manuscript = viewStatus.manuscript
        // The event needs the comic, the current episode and the manuscript; if any of them is
        // null, the event is skipped but navigation below still happens.
        if (comic != null && currentEpisode != null && manuscript != null) {
            val tracker = trackerLazy.value
            val comicCode = comic.code
            val comicTitle = comic.title
            val episodeCode = currentEpisode.code
            val episodeTitle = currentEpisode.title
            val episodeOrder = currentEpisode.episodeOrder
            val contentType = currentEpisode.contentType.toFirebaseContentType()
            // This is the size of the loaded manuscript's page list, not the reader's current
            // position.
            val pageCount = manuscript.pages.size
            val readType = currentEpisode.firebaseReadType
            val departmentId = comic.departmentId
            val comicLabel = comic.labels.joinToString(separator = ",") { it.name }
            val comicType = comic.readingDirectionModel.toFirebaseComicType()
            val genre2 = GenreOrTagModel.genre2CommaSeparated(comic.tags)
            val genre3 = GenreOrTagModel.genre3CommaSeparated(comic.tags)
            val tag = GenreOrTagModel.tagCommaSeparated(comic.tags)
            val visitorType = FirebaseEventEnums.VisitorType.USER
            val pageType = FirebaseEventEnums.PageType.VIEWER
            // Arguments are positional, so their order must match the tracker method's parameter
            // order exactly.
            tracker.viewerActionNext(
                comicCode,
                comicTitle,
                episodeCode,
                episodeTitle,
                episodeOrder,
                contentType,
                false,
                pageCount,
                readType,
                departmentId,
                comicLabel,
                comicType,
                genre2,
                genre3,
                tag,
                visitorType,
                pageType
            )
        }
        onNextEpisode.invoke(nextEpisode)
    }
}
