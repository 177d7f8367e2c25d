/*
 * Switches the viewer's reading direction, but only when both the current direction and the
 * comic's own direction are known. The action creator computes the toggled value. That value is
 * logged as an analytics event with comic and episode details when an episode and its manuscript
 * are loaded. It is then emitted as UpdateReadingDirection. If either direction is null, nothing
 * is emitted.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import kotlinx.coroutines.flow.FlowCollector

class ReadingDirectionFlow(
    private val viewerState: ViewerState,
    private val actionCreator: ViewerActionCreator
) {
    suspend operator fun invoke(
        collector: FlowCollector<ViewerAction>
    ) {
        // The non-null assertions on both directions below depend on this check.
        if (viewerState.currentReadingDirection != null && viewerState.comic?.readingDirectionModel != null) {
            val readingDirectionModel = viewerState.comic?.readingDirectionModel

            // The toggle runs before logging, so the event records the direction being switched to
            // rather than the old one.
            val toggledDirection = actionCreator.toggleReadingDirection(
                comicReadingDirection = readingDirectionModel!!,
                currentReadingDirection = viewerState.currentReadingDirection!!
            )

            // toggle後に分岐
            if (viewerState.currentEpisode != null && viewerState.manuscript != null) {
                // Logging needs both the episode and the manuscript, for its page count; the flag
                // passed after the episode details is true when no next episode exists.
                actionCreator._firebaseEventTracker.viewerActionChangeDirection(
                    viewerState.comic!!.code,
                    viewerState.comic!!.title,
                    viewerState.currentEpisode!!.code,
                    viewerState.currentEpisode!!.title,
                    viewerState.currentEpisode!!.episodeOrder,
                    viewerState.currentEpisode!!.contentType.toFirebaseContentType(),
                    viewerState.nextEpisode == null,
                    viewerState.manuscript!!.pages.size,
                    viewerState.currentEpisode!!.firebaseReadType,
                    viewerState.comic!!.departmentId,
                    viewerState.comic!!.labels.joinToString(",", transform = LabelNameSelector.FOURTH),
                    viewerState.comic!!.readingDirectionModel!!.toFirebaseComicType(),
                    GenreOrTagModel.genre2CommaSeparated(viewerState.comic!!.tags),
                    GenreOrTagModel.genre3CommaSeparated(viewerState.comic!!.tags),
                    GenreOrTagModel.tagCommaSeparated(viewerState.comic!!.tags),
                    visitorType = FirebaseEventEnums.VisitorType.USER,
                    pageType = FirebaseEventEnums.PageType.VIEWER,
                    viewerDirection = toggledDirection.toFirebaseViewerDirection()
                )
            }

            // Emitted whether or not the event above was logged, so a missing episode or
            // manuscript never blocks the change.
            collector.emit(ViewerAction.UpdateReadingDirection(toggledDirection))
        }
    }
}
