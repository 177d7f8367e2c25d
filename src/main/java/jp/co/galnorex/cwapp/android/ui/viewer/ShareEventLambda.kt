/*
 * Sends a share analytics event for the episode open in the viewer, built from the viewer state as
 * it is when the handler runs. Because the class is a () -> Unit, it can be passed directly as a
 * click handler.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.viewer.ViewerState

/** 作品・エピソード・原稿が揃っていれば Firebase のシェアイベントを送信する。 */
class ShareEventLambda(
    val viewerState: ViewerState,
    val trackerLazy: Lazy<FirebaseEventTracker>,
) : () -> Unit {
    override fun invoke() {
        // If the comic, current episode or manuscript is missing, the handler returns without
        // sending anything.
        val comic = viewerState.comic ?: return
        val currentEpisode = viewerState.currentEpisode ?: return
        val manuscript = viewerState.manuscript ?: return
        // The tracker is created on the first share only. The last-episode flag is true when there
        // is no next episode, and the page count is the number of pages in the manuscript.
        trackerLazy.value.share(
            comic.code,
            comic.title,
            currentEpisode.code,
            currentEpisode.title,
            currentEpisode.episodeOrder,
            currentEpisode.contentType.toFirebaseContentType(),
            viewerState.nextEpisode == null,
            manuscript.pages.size,
            currentEpisode.firebaseReadType,
            comic.departmentId,
            comic.labels.joinToString(",") { it.name },
            comic.readingDirectionModel.toFirebaseComicType(),
            GenreOrTagModel.genre2CommaSeparated(comic.tags),
            GenreOrTagModel.genre3CommaSeparated(comic.tags),
            GenreOrTagModel.tagCommaSeparated(comic.tags),
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.VIEWER,
        )
    }
}
