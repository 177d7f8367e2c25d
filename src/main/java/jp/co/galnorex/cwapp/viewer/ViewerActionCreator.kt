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
import kotlinx.coroutines.flow.single

/**
 * Creates AsyncActions for the viewer screen. Each one wraps a use case call in a flow that
 * brackets the result action with loading on/off actions. Analytics calls happen at creation time;
 * network work happens only when execute() is collected.
 */
class ViewerActionCreator(private val _getViewerScreen: GetViewerScreen,
                          private val _followComic: FollowComic,
                          private val _unFollowComic: UnFollowComic,
                          private val _likeEpisode: LikeEpisode,
                          private val _unLikeEpisode: UnLikeEpisode,
                          private val _saveEpisodeHistory: SaveEpisodeHistory,
                          private val _firebaseEventTracker: FirebaseEventTracker,
                          private val _inAppData: InAppData,
                          private val _getEpisodeDogEar: GetEpisodeDogEar,
                          private val _saveEpisodeDogEar: SaveEpisodeDogEar,
                          private val _deleteEpisodeDogEar: DeleteEpisodeDogEar,
                          private val _followLabel : FollowComicLabel,
                          private val _unFollowLabel : UnFollowComicLabel,
                          private val _inAppReviewFacade: InAppReviewFacade) {

    fun followLabel(comicLabel: ComicLabelDetailModel): AsyncAction {
        _firebaseEventTracker.labelFollowOn(
            comicLabel.labelName,
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.VIEWER
        )
        // Analytics fire when this method is called, before execute() runs and regardless of
        // whether the request succeeds.
        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                // Every emitted result is followed by a loading-off action. If the use case flow
                // completes without emitting, loading stays on.
                emit(SetLoadingAction(true, GlobalLoading.TOGGLE_FOLLOW_STATUS))
                _followLabel
                    .withNewParams(comicLabel)
                    .execute()
                    .collect {

                        // Success is judged by whether the followed label appears in the returned
                        // list, not only by the result type. A non-Success result yields an empty
                        // list and so always maps to the fail action.
                        val labels: List<ComicLabelDetailModel> =
                            if (it is Success) it.data else listOf()
                        val action = when {
                            labels.any { comicLabelDetailModel -> comicLabelDetailModel.labelId == comicLabel.labelId } -> SetFollowLabelSuccessAction(
                                comicLabel,
                                it.error,
                                labels
                            )
                            else -> SetFollowLabelFailAction(it.error)
                        }
                        emit(action)
                        emit(SetLoadingAction(false, GlobalLoading.TOGGLE_FOLLOW_STATUS))
                    }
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
                emit(SetLoadingAction(true, GlobalLoading.TOGGLE_FOLLOW_STATUS))
                _unFollowLabel
                    .withNewParams(comicLabel)
                    .execute()
                    .collect {

                        val labels: List<ComicLabelDetailModel> =
                            if (it is Success) it.data else listOf()
                        val action =
                            when {
                                // The Success check is required here. A failed call yields an
                                // empty list, which would otherwise pass the "label absent" test
                                // and be reported as a successful unfollow.
                                it is Success && labels.find { comicLabelDetailModel -> comicLabelDetailModel.labelId == comicLabel.labelId } == null -> SetUnFollowLabelSuccessAction(
                                    it.error,
                                    labels
                                )
                                else -> SetUnFollowLabelFailAction(it.error)
                            }
                        emit(action)
                        emit(SetLoadingAction(false, GlobalLoading.TOGGLE_FOLLOW_STATUS))
                    }
            }
        }
    }

    /**
     * Emits FIRST_LOAD loading on, then the screen result, then a dog-ear request on success, then
     * loading off.
     */
    fun loadEpisode(
        comicId: String,
        episodeId: String,
        currentReadingDirection: ReadingDirectionModel?,
        shouldResumeFromLastReadPage: Boolean,
        shouldSendFirebaseEvent: Boolean
    ): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                // Load Viewer Screen data
                emit(SetLoadingAction(true, GlobalLoading.FIRST_LOAD))
                _getViewerScreen
                        .withNewParams(GetViewerScreenParam(comicId,
                                episodeId,
                                shouldResumeFromLastReadPage))
                        .execute()
                        .collect {
                            val action =
                                    when (it) {
                                        is Success -> {
                                            // Send Firebase Event
                                            if (shouldSendFirebaseEvent) {
                                                _firebaseEventTracker.episodeViewOn(
                                                        it.data.comic.code,
                                                        it.data.comic.title,
                                                        it.data.currentEpisode.code,
                                                        it.data.currentEpisode.title,
                                                        it.data.currentEpisode.episodeOrder,
                                                        it.data.currentEpisode.contentType.toFirebaseContentType(),
                                                        it.data.nextEpisode == null,
                                                        it.data.manuscript.pages.size,
                                                        it.data.currentEpisode.firebaseReadType,
                                                        it.data.comic.departmentId,
                                                        it.data.comic.labels.joinToString(",") { label ->
                                                            label.labelName
                                                        },
                                                        it.data.comic.readingDirectionModel.toFirebaseComicType(),
                                                        GenreOrTagModel.genre2CommaSeparated(it.data.comic.tags),
                                                        GenreOrTagModel.genre3CommaSeparated(it.data.comic.tags),
                                                        GenreOrTagModel.tagCommaSeparated(it.data.comic.tags),
                                                        FirebaseEventEnums.VisitorType.USER,
                                                        FirebaseEventEnums.PageType.VIEWER
                                                )
                                                _firebaseEventTracker.ratingModalOn(
                                                        it.data.comic.code,
                                                        it.data.comic.title,
                                                        it.data.currentEpisode.code,
                                                        it.data.currentEpisode.title,
                                                        FirebaseEventEnums.VisitorType.USER,
                                                        FirebaseEventEnums.PageType.VIEWER,
                                                        readReview = true)
                                            }

                                            SetViewerScreenSuccessAction(it.data,
                                                    getReadingDirectionFromInApp(it.data.comic.readingDirectionModel,
                                                            currentReadingDirection), it.error)
                                        }
                                        else -> SetViewerScreenFailAction(it.error)
                                    }
                            emit(action)
                            // Requested only after the success action, so the episode data is
                            // already in the state. A failed load never requests a dog-ear.
                            if (it is Success) {
                                emit(GetEpisodeDogEarAction(it.data.currentEpisode.id))
                            }
                            emit(SetLoadingAction(false, GlobalLoading.FIRST_LOAD))
                        }
            }
        }
    }

    /**
     * The follow event is sent eagerly and only when comic, current episode and manuscript are all
     * loaded. Otherwise the request still runs but nothing is tracked.
     */
    fun followComic(comicId: String, state: ViewerState): AsyncAction {
        if(state.comic != null &&
            state.currentEpisode != null &&
            state.manuscript != null){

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
                    label.labelName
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
                emit(SetLoadingAction(true, GlobalLoading.TOGGLE_FOLLOW_STATUS))
                _followComic
                        .withNewParams(Status(comicId, Status.COMIC))
                        .execute()
                        .collect {
                            val action =
                                    when (it) {
                                        is Success -> SetFollowSuccessAction(comicId, it.data, it.error)
                                        else -> SetFollowFailAction(it.error)
                                    }
                            emit(action)
                            emit(SetLoadingAction(false, GlobalLoading.TOGGLE_FOLLOW_STATUS))
                        }
            }
        }
    }

    /**
     * Mirrors followComic: tracking is skipped silently unless comic, current episode and
     * manuscript are all non-null.
     */
    fun unFollowComic(comicId: String, state: ViewerState): AsyncAction {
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
                    label.labelName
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
                emit(SetLoadingAction(true, GlobalLoading.TOGGLE_FOLLOW_STATUS))
                _unFollowComic
                        .withNewParams(Status(comicId, Status.COMIC_OFF))
                        .execute()
                        .collect {
                            val action =
                                    when (it) {
                                        is Success -> SetUnFollowSuccessAction(comicId, it.data, it.error)
                                        else -> SetUnFollowFailAction(it.error)
                                    }
                            emit(action)
                            emit(SetLoadingAction(false, GlobalLoading.TOGGLE_FOLLOW_STATUS))
                        }
            }
        }
    }

    /**
     * The success action takes the first page and image index from the page argument rather than
     * from the response.
     */
    fun markAsRead(episodeId: String, page: PageModel): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                emit(SetLoadingAction(true, GlobalLoading.TOGGLE_DOG_EAR))
                _saveEpisodeDogEar
                        .withNewParams(SaveEpisodeDogEarParam(episodeId, page)).execute()
                        .collect {
                            val action =
                                    when (it) {
                                        is Success -> SetMarkAsReadSuccessAction(page.firstPage, page.imageIndex, it.error)
                                        else -> SetMarkAsReadFailAction(it.error)
                                    }
                            emit(action)
                            emit(SetLoadingAction(false, GlobalLoading.TOGGLE_DOG_EAR))
                        }
            }
        }
    }

    /**
     * Like and unlike toggle the FIRST_LOAD loading flag, the same one used by loadEpisode, not
     * TOGGLE_FOLLOW_STATUS.
     */
    fun likeEpisode(episodeId: String, state: ViewerState): AsyncAction {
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
                    label.labelName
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
                emit(SetLoadingAction(true, GlobalLoading.FIRST_LOAD))
                _likeEpisode
                        .withNewParams(episodeId)
                        .execute()
                        .collect {
                            val action =
                                    when (it) {
                                        is Success ->
                                            SetLikeSuccessAction(episodeId, it.data, it.error)
                                        else -> SetLikeFailAction(it.error)
                                    }
                            emit(action)
                            emit(SetLoadingAction(false, GlobalLoading.FIRST_LOAD))
                        }
            }
        }
    }

    fun unLikeEpisode(episodeId: String, state: ViewerState): AsyncAction {
        if(state.comic != null &&
            state.currentEpisode != null &&
            state.manuscript != null){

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
                    label.labelName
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
                emit(SetLoadingAction(true, GlobalLoading.FIRST_LOAD))
                _unLikeEpisode
                        .withNewParams(episodeId)
                        .execute()
                        .collect {
                            val action =
                                    when (it) {
                                        is Success ->
                                            SetUnLikeSuccessAction(episodeId, it.data, it.error)
                                        else -> SetUnLikeFailAction(it.error)
                                    }
                            emit(action)
                            emit(SetLoadingAction(false, GlobalLoading.FIRST_LOAD))
                        }
            }
        }
    }

    /**
     * Requires state.comic and state.currentEpisode to be non-null. Otherwise the !! throws when
     * the flow is collected, not when this method is called. The new direction is computed, and
     * the preference written, before the history save runs, so it stays changed even if saving
     * fails.
     */
    fun toggleReadingDirection(state: ViewerState): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                // Toggle the reading direction and save it to the episode history
                val comicReadingDirection =
                        toggleReadingDirection(state.comic!!.readingDirectionModel,
                                state.readingDirection)

                _saveEpisodeHistory
                        .withNewParams(SaveEpisodeHistoryParam(state.comic.id,
                                state.currentEpisode!!.id,
                                comicReadingDirection.value,
                                1))
                        .execute().collect {
                            // The direction is applied even when the save reports an error,
                            // because the error travels alongside it in the same action.
                            emit(SetReadingDirectionAction(comicReadingDirection, it.error))
                        }
            }
        }
    }

    /**
     * Returns the next reading direction and records the user's horizontal/vertical preference in
     * _inAppData. For example, with an RTL comic: RTL gives VERTICAL (preference VERTICAL), then
     * VERTICAL gives RTL again (preference HORIZONTAL). The when has no else branch, so a new
     * ReadingDirectionModel value will not compile until handled here.
     */
    private fun toggleReadingDirection(
            comicReadingDirection: ReadingDirectionModel,
            currentReadingDirection: ReadingDirectionModel
    ): ReadingDirectionModel {

        // Vertical-only comics never toggle and leave the stored preference untouched.
        if (comicReadingDirection == ReadingDirectionModel.VERTICAL) {
            return ReadingDirectionModel.VERTICAL
        }

        return when (currentReadingDirection) {
            ReadingDirectionModel.RIGHT_TO_LEFT -> {
                _inAppData.readingDirection = InAppReadingDirection.VERTICAL
                ReadingDirectionModel.VERTICAL
            }

            ReadingDirectionModel.VERTICAL -> {
                _inAppData.readingDirection = InAppReadingDirection.HORIZONTAL
                // Returns to the comic's own direction rather than a fixed one, so both RTL and
                // LTR comics go back to where they started.
                comicReadingDirection
            }

            ReadingDirectionModel.LEFT_TO_RIGHT -> {
                _inAppData.readingDirection = InAppReadingDirection.VERTICAL
                ReadingDirectionModel.VERTICAL
            }
        }
    }

    /**
     * Chooses the initial direction for a loaded episode. A vertical comic is always vertical, and
     * a stored VERTICAL preference forces vertical. Otherwise the caller's current direction wins,
     * falling back to the comic's own. The result is null only when the preference is HORIZONTAL
     * and both inputs are null.
     */
    private fun getReadingDirectionFromInApp(
            comicReadingDirection: ReadingDirectionModel?,
            currentReadingDirection: ReadingDirectionModel?
    ): ReadingDirectionModel? {

        if (comicReadingDirection == ReadingDirectionModel.VERTICAL) {
            return ReadingDirectionModel.VERTICAL
        }

        return when (_inAppData.readingDirection) {
            InAppReadingDirection.HORIZONTAL -> currentReadingDirection ?: comicReadingDirection
            InAppReadingDirection.VERTICAL -> ReadingDirectionModel.VERTICAL
        }
    }

    /**
     * Builds the end-of-reading decision. The three checks run in order: the rating-limit flow,
     * then the new-product flow, then the prompt setting. single() throws if either flow completes
     * without a value or emits more than one, so each facade flow must emit exactly one result.
     */
    fun finishReading(
            manuscript: ManuscriptModel,
            isPaidCoinEpisode: Boolean): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                val isRatingLimitNotReached =
                        _inAppReviewFacade.isRatingLimitNotReached()
                                .execute()
                                .single()
                val isNewProductOnShelf =
                        _inAppReviewFacade.isNewProductOnShelf()
                                .execute()
                                .single()
                val isPromptReviewSetting =
                        _inAppReviewFacade.isPromptReviewSetting()

                // An error from the rating-limit check takes priority. Its data is then ignored,
                // and so is the new-product result. The finish flag then depends only on paid
                // status, the prompt setting and page count.
                if (isRatingLimitNotReached.error.isNotEmpty()) {

                    emit(FinishReadingAction(isPaidCoinEpisode
                            || !isPromptReviewSetting
                            || manuscript.pages.size < 5))

                } else if (isRatingLimitNotReached.data && isNewProductOnShelf.data && isPromptReviewSetting && manuscript.pages.size >= 5) {

                    // This branch applies only when the limit is not reached, a new product is on
                    // the shelf, prompting is enabled and there are at least 5 pages.
                    // isPaidCoinEpisode is not consulted here.
                    _inAppReviewFacade.getCurrentVersion()
                            .execute()
                            .collect { currentVersion ->

                                emit(if (currentVersion != "0") {
                                    ShowRatingModalAction()
                                } else {
                                    FinishReadingAction(false)
                                })
                            }
                } else {
                    // !(!a || !b) is the same as a && b, so this requires both the limit check and
                    // the new-product check to be true. For example, with 5 pages, prompting on,
                    // not paid and the limit reached, the argument is false.
                    emit(FinishReadingAction(!isPaidCoinEpisode
                            && isPromptReviewSetting
                            && manuscript.pages.size >= 5
                            && !(!isRatingLimitNotReached.data || !isNewProductOnShelf.data)))

                }
            }
        }
    }
}
