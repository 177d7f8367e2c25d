/*
 * Opens a store's purchase link and then reports the click to Firebase analytics. Navigation
 * always happens first. The event is sent only when the comic, current episode, manuscript and
 * reading direction are all present, because the payload is built from them.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import android.content.Context
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.viewer.ViewerState
import kotlin.Lazy

class StoreClickTrackingAction(
    private val context: Context,
    private val viewerState: State<ViewerState>,
    private val readingDirectionState: State<ReadingDirectionModel?>,
    private val navigator: MainNavigator,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
) : (String, String) -> Unit {
    override fun invoke(purchaseUrl: String, storeName: String) {
        navigator.navigateToMainWebViewOrBrowser(context, purchaseUrl)
        val comic = viewerState.value.comic
        val episode = viewerState.value.currentEpisode
        val manuscript = viewerState.value.manuscript
        val readingDirection = readingDirectionState.value
        // If any of these is null, the user still reaches the store but no event is recorded.
        if (comic == null || episode == null || manuscript == null || readingDirection == null) {
            return
        }
        // Derived fields: the last-episode flag is true when there is no next episode, and the
        // page count is the size of the manuscript's page list. Label names are joined with
        // commas, so labels A and B give "A,B". Visitor type and page type are fixed to user and
        // viewer.
        trackerLazy.value.storeClick(
            comic.code,
            comic.title,
            episode.code,
            episode.title,
            episode.episodeOrder,
            viewerState.value.nextEpisode == null,
            manuscript.pages.size,
            episode.firebaseReadType,
            comic.departmentId,
            comic.labels.joinToString(",") { label -> label.name },
            comic.readingDirectionModel.toFirebaseComicType(),
            readingDirection.toFirebaseViewerDirection(),
            GenreOrTagModel.genre2CommaSeparated(comic.tags),
            GenreOrTagModel.genre3CommaSeparated(comic.tags),
            GenreOrTagModel.tagCommaSeparated(comic.tags),
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.VIEWER,
            storeName,
        )
    }
}
