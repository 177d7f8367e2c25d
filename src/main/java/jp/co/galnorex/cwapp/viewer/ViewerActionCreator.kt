/*
 * Builds the viewer screen's asynchronous actions. Each public method returns an AsyncAction whose
 * execute() gives a cold flow that hands its collector, or only its arguments, to a step object
 * (loading, following, liking, dog-ears, reading direction, finishing) along with this creator.
 * Those step objects reach the use cases through the creator's internal fields, and reach the
 * stored reading direction preference only through the two internal direction helpers, because
 * _inAppData is private. Follow, unfollow, like and unlike send their analytics event as soon as
 * the action is created, before anything is collected. Loading, dog-ear saving, direction toggling
 * and finishing do nothing until the flow is collected.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.inappreview.InAppReviewFacade
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.PageModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import jp.co.galnorex.cwapp.model.episode.ManuscriptModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.DeleteEpisodeDogEar
import jp.co.galnorex.cwapp.usecase.FollowComic
import jp.co.galnorex.cwapp.usecase.FollowComicLabel
import jp.co.galnorex.cwapp.usecase.GetEpisodeDogEar
import jp.co.galnorex.cwapp.usecase.GetViewerScreen
import jp.co.galnorex.cwapp.usecase.LikeEpisode
import jp.co.galnorex.cwapp.usecase.SaveEpisodeDogEar
import jp.co.galnorex.cwapp.usecase.SaveEpisodeHistory
import jp.co.galnorex.cwapp.usecase.UnFollowComic
import jp.co.galnorex.cwapp.usecase.UnFollowComicLabel
import jp.co.galnorex.cwapp.usecase.UnLikeEpisode
import jp.co.galnorex.cwapp.util.inapp.InAppData
import jp.co.galnorex.cwapp.util.inapp.InAppReadingDirection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates AsyncActions for the viewer screen. Each one runs its step (LoadViewerScreenFlow,
 * FollowComicFlow, ...) in a flow that emits Loading before the use case call and the result
 * action after it. Analytics calls happen at creation time; network work happens only when
 * execute() is collected.
 */
class ViewerActionCreator(internal val _getViewerScreen: GetViewerScreen,
                          internal val _followComic: FollowComic,
                          internal val _unFollowComic: UnFollowComic,
                          internal val _likeEpisode: LikeEpisode,
                          internal val _unLikeEpisode: UnLikeEpisode,
                          internal val _saveEpisodeHistory: SaveEpisodeHistory,
                          internal val _firebaseEventTracker: FirebaseEventTracker,
                          private val _inAppData: InAppData,
                          internal val _getEpisodeDogEar: GetEpisodeDogEar,
                          internal val _saveEpisodeDogEar: SaveEpisodeDogEar,
                          internal val _deleteEpisodeDogEar: DeleteEpisodeDogEar,
                          internal val _followLabel : FollowComicLabel,
                          internal val _unFollowLabel : UnFollowComicLabel,
                          internal val _inAppReviewFacade: InAppReviewFacade) {

    /**
     * Follows a label from the viewer, logging the follow-on event at once and the follow request
     * itself only on collection.
     */
    fun followLabel(comicLabel: ComicLabelDetailModel): AsyncAction {
        // Sent with the label's name before any collection, so the event is logged even if
        // execute() is never collected or the follow later fails, and logged once per created
        // action however many times its flow is collected.
        _firebaseEventTracker.labelFollowOn(
            comicLabel.labelName,
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.VIEWER
        )
        return object : AsyncAction {
            // flow {} is cold, so each collection of execute() builds a new FollowLabelFlow and
            // reruns the follow, forwarding its emissions into this collector.
            override fun execute(): Flow<Action> = flow {
                FollowLabelFlow(this@ViewerActionCreator, comicLabel).collect(this)
            }
        }
    }

    fun unFollowLabel(comicLabel: ComicLabelDetailModel): AsyncAction {
        _firebaseEventTracker.labelFollowOff(
            comicLabel.labelName,
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.VIEWER
        )
        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                // Unlike followLabel, the step object is not collected into this collector; its
                // invoke operator is called with the collector.
                UnFollowLabelFlow(this@ViewerActionCreator, comicLabel)(this)
            }
        }
    }

    /**
     * Emits Loading, then the screen data with the page to start from (the dog-ear when
     * shouldResumeFromLastReadPage), then sends the read event when shouldSendFirebaseEvent.
     */
    fun loadEpisode(
        comicId: String,
        episodeId: String,
        currentReadingDirection: ReadingDirectionModel?,
        shouldResumeFromLastReadPage: Boolean,
        shouldSendFirebaseEvent: Boolean
    ): AsyncAction {
        // Nothing is logged at creation here; shouldSendFirebaseEvent is only handed to the load
        // step, so whether an event is sent is decided during collection.
        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                LoadViewerScreenFlow(
                    this@ViewerActionCreator,
                    comicId,
                    episodeId,
                    currentReadingDirection,
                    shouldResumeFromLastReadPage,
                    shouldSendFirebaseEvent
                ).collect(this)
            }
        }
    }

    fun followComic(comicId: String, state: ViewerState): AsyncAction {
        // The event needs the comic, current episode and manuscript; if any is null the event is
        // skipped silently, but the follow action is still returned. These checks also let the
        // compiler smart-cast the three properties in the call below.
        if(state.comic != null &&
            state.currentEpisode != null &&
            state.manuscript != null){

            // The is-last-episode flag is derived as nextEpisode == null and the page count as the
            // manuscript's page list size; labels named A and B are joined into "A,B".
            _firebaseEventTracker.contentFollowOn(
                state.comic.code,
                state.comic.title,
                state.currentEpisode.code,
                state.currentEpisode.title,
                state.currentEpisode.episodeOrder,
                state.currentEpisode.contentType.toFirebaseContentType(),
                state.nextEpisode == null,
                state.manuscript.pages.size,
                state.currentEpisode.firebaseReadType,
                state.comic.departmentId,
                state.comic.labels.joinToString(",") { label ->
                    label.name
                },
                state.comic.readingDirectionModel.toFirebaseComicType(),
                GenreOrTagModel.genre2CommaSeparated(state.comic.tags),
                GenreOrTagModel.genre3CommaSeparated(state.comic.tags),
                GenreOrTagModel.tagCommaSeparated(state.comic.tags),
                FirebaseEventEnums.VisitorType.USER,
                FirebaseEventEnums.PageType.VIEWER
            )
        }

        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                // The follow uses the comicId argument rather than state.comic, so it still runs
                // when the event above was skipped because state was incomplete.
                FollowComicFlow(this@ViewerActionCreator, comicId).collect(this)
            }
        }
    }

    fun unFollowComic(comicId: String, state: ViewerState): AsyncAction {
        // Same guard and the same argument list as followComic, sending the follow-off event
        // instead.
        if(state.comic != null &&
            state.currentEpisode != null &&
            state.manuscript != null){

            _firebaseEventTracker.contentFollowOff(
                state.comic.code,
                state.comic.title,
                state.currentEpisode.code,
                state.currentEpisode.title,
                state.currentEpisode.episodeOrder,
                state.currentEpisode.contentType.toFirebaseContentType(),
                state.nextEpisode == null,
                state.manuscript.pages.size,
                state.currentEpisode.firebaseReadType,
                state.comic.departmentId,
                state.comic.labels.joinToString(",") { label ->
                    label.name
                },
                state.comic.readingDirectionModel.toFirebaseComicType(),
                GenreOrTagModel.genre2CommaSeparated(state.comic.tags),
                GenreOrTagModel.genre3CommaSeparated(state.comic.tags),
                GenreOrTagModel.tagCommaSeparated(state.comic.tags),
                FirebaseEventEnums.VisitorType.USER,
                FirebaseEventEnums.PageType.VIEWER
            )
        }

        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                // The unfollow step gets only comicId and is called through its invoke operator
                // with this collector.
                FollowComicFlow2(this@ViewerActionCreator, comicId)(this)
            }
        }
    }

    /**
     * Saves the page as the episode's dog-ear; no action is emitted.
     */
    fun markAsRead(episodeId: String, page: PageModel): AsyncAction {
        // No analytics is sent when this action is created; the episode id and the whole page
        // model go to the save step on collection.
        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                SaveEpisodeDogEarFlow(this@ViewerActionCreator, episodeId, page)(this)
            }
        }
    }

    /**
     * Like and unlike emit Loading, the same action loadEpisode starts with.
     */
    fun likeEpisode(episodeId: String, state: ViewerState): AsyncAction {
        // Same guard as the follow methods: the good-button event needs comic, current episode and
        // manuscript, and when any is missing only the event is skipped.
        if(state.comic != null &&
            state.currentEpisode != null &&
            state.manuscript != null){

            _firebaseEventTracker.goodButtonOn(
                state.comic.code,
                state.comic.title,
                state.currentEpisode.code,
                state.currentEpisode.title,
                state.currentEpisode.episodeOrder,
                state.currentEpisode.contentType.toFirebaseContentType(),
                state.nextEpisode == null,
                state.manuscript.pages.size,
                state.currentEpisode.firebaseReadType,
                state.comic.departmentId,
                state.comic.labels.joinToString(",") { label ->
                    label.name
                },
                state.comic.readingDirectionModel.toFirebaseComicType(),
                GenreOrTagModel.genre2CommaSeparated(state.comic.tags),
                GenreOrTagModel.genre3CommaSeparated(state.comic.tags),
                GenreOrTagModel.tagCommaSeparated(state.comic.tags),
                FirebaseEventEnums.VisitorType.USER,
                FirebaseEventEnums.PageType.VIEWER
            )
        }

        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                // episodeId comes from the argument and is not compared with state.currentEpisode.
                LikeEpisodeFlow(this@ViewerActionCreator, episodeId).collect(this)
            }
        }
    }

    fun unLikeEpisode(episodeId: String, state: ViewerState): AsyncAction {
        if(state.comic != null &&
            state.currentEpisode != null &&
            state.manuscript != null){

            // Mirrors likeEpisode's guard and arguments, sending the good-button-off event.
            _firebaseEventTracker.goodButtonOff(
                state.comic.code,
                state.comic.title,
                state.currentEpisode.code,
                state.currentEpisode.title,
                state.currentEpisode.episodeOrder,
                state.currentEpisode.contentType.toFirebaseContentType(),
                state.nextEpisode == null,
                state.manuscript.pages.size,
                state.currentEpisode.firebaseReadType,
                state.comic.departmentId,
                state.comic.labels.joinToString(",") { label ->
                    label.name
                },
                state.comic.readingDirectionModel.toFirebaseComicType(),
                GenreOrTagModel.genre2CommaSeparated(state.comic.tags),
                GenreOrTagModel.genre3CommaSeparated(state.comic.tags),
                GenreOrTagModel.tagCommaSeparated(state.comic.tags),
                FirebaseEventEnums.VisitorType.USER,
                FirebaseEventEnums.PageType.VIEWER
            )
        }

        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                // The unlike step is called through its invoke operator with this collector,
                // passing only episodeId.
                UnLikeEpisodeFlow(this@ViewerActionCreator, episodeId)(this)
            }
        }
    }

    /**
     * Toggles only when state.currentReadingDirection and the comic's direction are known; the
     * preference is written by the toggle, then the change event is sent and the new direction
     * emitted.
     */
    fun toggleReadingDirection(state: ViewerState): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                // The ViewerState reference given at creation is what the step reads, not any
                // newer state that exists when the flow is collected.
                ReadingDirectionFlow(state, this@ViewerActionCreator)(this)
            }
        }
    }

    /**
     * Computes the next direction from the current one and stores the matching preference in
     * _inAppData as a side effect, so callers must only use it when a real toggle is meant.
     */
    internal fun toggleReadingDirection(
            comicReadingDirection: ReadingDirectionModel,
            currentReadingDirection: ReadingDirectionModel
    ): ReadingDirectionModel {

        // A vertical comic stays vertical and nothing is written, so toggling one never changes
        // the stored preference.
        if (comicReadingDirection == ReadingDirectionModel.VERTICAL) {
            return ReadingDirectionModel.VERTICAL
        }

        // This when is an expression with no else branch, so it must cover every
        // ReadingDirectionModel value; adding a direction fails to compile until a branch is added
        // here.
        return when (currentReadingDirection) {
            ReadingDirectionModel.RIGHT_TO_LEFT -> {
                _inAppData.readingDirection = InAppReadingDirection.VERTICAL
                ReadingDirectionModel.VERTICAL
            }

            // Leaving vertical returns to the comic's own direction. Example: comic RIGHT_TO_LEFT
            // and current VERTICAL returns RIGHT_TO_LEFT and stores HORIZONTAL.
            ReadingDirectionModel.VERTICAL -> {
                _inAppData.readingDirection = InAppReadingDirection.HORIZONTAL
                comicReadingDirection
            }

            // Both horizontal directions toggle to vertical in the same way and store VERTICAL.
            ReadingDirectionModel.LEFT_TO_RIGHT -> {
                _inAppData.readingDirection = InAppReadingDirection.VERTICAL
                ReadingDirectionModel.VERTICAL
            }
        }
    }

    /**
     * Reads the stored preference without writing it, to choose the direction for an episode;
     * either input may be null, and so may the result.
     */
    internal fun getReadingDirectionFromInApp(
            comicReadingDirection: ReadingDirectionModel?,
            currentReadingDirection: ReadingDirectionModel?
    ): ReadingDirectionModel? {

        // The comic's vertical direction wins over any stored preference.
        if (comicReadingDirection == ReadingDirectionModel.VERTICAL) {
            return ReadingDirectionModel.VERTICAL
        }

        return when (_inAppData.readingDirection) {
            // Under a horizontal preference the current direction is kept, with the comic's
            // direction as fallback. Example: current null and comic LEFT_TO_RIGHT gives
            // LEFT_TO_RIGHT, and if both are null, null is returned.
            InAppReadingDirection.HORIZONTAL -> currentReadingDirection ?: comicReadingDirection
            // A vertical preference forces VERTICAL, even when both inputs are null.
            InAppReadingDirection.VERTICAL -> ReadingDirectionModel.VERTICAL
        }
    }

    /**
     * Records the finished reading for the in-app review (the paid-coin event only for paid coin
     * episodes) and deletes the episode's dog-ear; no action is emitted.
     */
    fun finishReading(
            manuscript: ManuscriptModel,
            isPaidCoinEpisode: Boolean): AsyncAction {
        // The flow's collector is not passed to the finishing step; only the paid flag, this
        // creator and the manuscript are.
        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                // finish() is invoked inside the flow body, so it runs only when execute() is
                // collected, and again on each further collection.
                FinishReadingCoroutine(isPaidCoinEpisode, this@ViewerActionCreator, manuscript).finish()
            }
        }
    }
}
