/*
 * Decides when to ask the user for an in-app review and reports the outcome to analytics. The
 * reading and like counters and the last-shown and last-reviewed timestamps live in key-value
 * storage. The set of counted episodes and the pending analytics event live only in memory.
 * Callers raise the counters while the cooldown allows, then call checkShowInAppReview, which
 * emits a random resource on inAppReview once a threshold is met. When the prompt's outcome is
 * known, updateInAppReviewStatus records the timestamps, sends the pending event and resets all
 * counters and in-memory state, so a new cycle starts from zero.
 */
package jp.co.galnorex.cwapp.inappreview

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.comic.ViewerComicModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.ManuscriptModel
import jp.co.galnorex.cwapp.storage.keyvalue.KeyValueStorage
import jp.co.galnorex.cwapp.util.DateUtils
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class InAppReviewFacadeImpl(
    private val _keyValueStorage: KeyValueStorage,
    private val _firebaseEventTracker: FirebaseEventTracker,
): InAppReviewFacade, CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /**
     * Context captured by the last check that emitted a prompt; updateInAppReviewStatus consumes
     * and clears it. It stays null when no prompt was emitted since the last status update.
     */
    private var _firebaseEvent: InAppReviewFirebaseEvent? = null

    companion object {
        private const val KEY_FINISH_READING_COUNT = "finish_reading_count"
        private const val KEY_LIKE_EPISODE_TAP_COUNT = "like_episode_tap_count"
        private const val KEY_LAST_REVIEWED_TIMESTAMP = "last_reviewed_timestamp"
        private const val KEY_LAST_SHOW_TIMESTAMP = "last_show_timestamp"
        private const val MAX_FINISH_READING_COUNT = 20
        private const val MAX_LIKE_COUNT = 10
        private const val MAX_LAST_REVIEWED_DAYS = 365
        private const val MAX_LAST_SHOWN_DAYS = 120
    }

    /**
     * Each getter reads storage on every access; a missing key reads as zero, and a zero timestamp
     * counts as never.
     */
    val finishReadingCount: Int get() = _keyValueStorage.getInt(KEY_FINISH_READING_COUNT) ?: 0
    val likeEpisodeTapCount: Int get() = _keyValueStorage.getInt(KEY_LIKE_EPISODE_TAP_COUNT) ?: 0
    val lastReviewedTimeStamp: Long get() = _keyValueStorage.getLong(KEY_LAST_REVIEWED_TIMESTAMP) ?: 0L
    val lastShowTimeStamp: Long get() = _keyValueStorage.getLong(KEY_LAST_SHOW_TIMESTAMP) ?: 0L

    /**
     * With no replay or buffer, emit waits until every current subscriber takes the value, and a
     * value emitted while nobody collects is dropped.
     */
    private val _mutableInAppReview: MutableSharedFlow<InAppReviewResource> =
        MutableSharedFlow()

    /**
     * Set to true by emitFinishReadingPaidCoinEpisode and back to false on every status update.
     */
    private val _mutableFinishReadingPaidCoinEpisode = MutableStateFlow(false)
    val _finishReadingPaidCoinEpisode: StateFlow<Boolean> = _mutableFinishReadingPaidCoinEpisode

    private val _mutableInAppReviewStatus = MutableStateFlow(InAppReviewStatus.SHOWN)
    private val _inAppReviewStatus: StateFlow<InAppReviewStatus> = _mutableInAppReviewStatus

    override val inAppReview: SharedFlow<InAppReviewResource> = _mutableInAppReview

    /**
     * Episode ids already counted in the current cycle, held only in memory, so a new instance
     * starts empty while the stored count remains.
     */
    private val _countedFinishReadingEpisode: ArrayList<String> = ArrayList()

    fun getRandomResource(): InAppReviewResource {
        return InAppReviewResource.entries.random()
    }

    private fun resetFinishReadingCount(){
        return _keyValueStorage.deleteInt(KEY_FINISH_READING_COUNT)
    }

    private fun resetLikeEpisodeTapCount(){
        return _keyValueStorage.deleteInt(KEY_LIKE_EPISODE_TAP_COUNT)
    }

    private fun saveLastReviewedTimeStamp(timeStamp : Long) {
        return _keyValueStorage.putLong(KEY_LAST_REVIEWED_TIMESTAMP, timeStamp)
    }

    private fun saveLastShowTimeStamp(timeStamp : Long) {
        return _keyValueStorage.putLong(KEY_LAST_SHOW_TIMESTAMP, timeStamp)
    }

    // The review may be offered again once enough days have passed since the last review or the last showing.
    fun shouldShowInAppReview(lastShownTimeStamp: Long, lastReviewedTimeStamp: Long): Boolean {
        // Stored timestamps are read as epoch seconds. Example: shown 130 days ago and reviewed 10
        // days ago gives 130 >= 120, so true; both at zero are decades old, so also true.
        val now = Clock.System.now()
        val lastShownAt = Instant.fromEpochSeconds(lastShownTimeStamp)
        val lastReviewedAt = Instant.fromEpochSeconds(lastReviewedTimeStamp)
        val diffFromLastReviewed = now.minus(lastReviewedAt)
        val diffFromLastShown = now.minus(lastShownAt)

        return diffFromLastReviewed >= MAX_LAST_REVIEWED_DAYS.toDuration(DurationUnit.DAYS) ||
                diffFromLastShown >= MAX_LAST_SHOWN_DAYS.toDuration(DurationUnit.DAYS)
    }

    private fun trackFirebaseEvent(
        clickUrl: FirebaseEventEnums.AppReviewDialogClickUrl,
        firebaseEvent: InAppReviewFirebaseEvent
    ) {
        // Label ids are joined with commas, for example "a" and "b" become "a,b", and visitor and
        // page type are fixed to USER and VIEWER.
        _firebaseEventTracker.appReviewDialog(
            firebaseEvent.comic.code,
            firebaseEvent.comic.title,
            firebaseEvent.episode.code,
            firebaseEvent.episode.title,
            firebaseEvent.episode.episodeOrder,
            firebaseEvent.episode.contentType.toFirebaseContentType(),
            firebaseEvent.isLast,
            firebaseEvent.manuscript.pages.size,
            firebaseEvent.episode.firebaseReadType,
            firebaseEvent.comic.departmentId,
            firebaseEvent.comic.labels.joinToString(
                separator = ","
            ) { label -> label.labelId },
            firebaseEvent.comic.readingDirectionModel.toFirebaseComicType(),
            GenreOrTagModel.genre2CommaSeparated(firebaseEvent.comic.tags),
            GenreOrTagModel.genre3CommaSeparated(firebaseEvent.comic.tags),
            GenreOrTagModel.tagCommaSeparated(firebaseEvent.comic.tags),
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.VIEWER,
            firebaseEvent.eventLabel.value,
            clickUrl.value
        )
    }

    override fun checkShowInAppReview(
        viewerComic: ViewerComicModel,
        currentEpisode: EpisodeHeadLineModel,
        manuscript: ManuscriptModel,
        isLastEpisode: Boolean
    ) {
        // Runs on the Main dispatcher and returns at once, so _firebaseEvent is set and the
        // resource emitted after the caller has moved on.
        launch {
            // The count thresholds do not consult the cooldown, but the counters only grow while
            // shouldShowInAppReview is true, since both plus methods check it first.
            val finishReading = finishReadingCount >= MAX_FINISH_READING_COUNT
            val likeTapCount = likeEpisodeTapCount >= MAX_LIKE_COUNT
            val scrollFinish = isLastEpisode &&
                    shouldShowInAppReview(lastShowTimeStamp, lastReviewedTimeStamp)

            // First match wins: 20 reads and 12 likes give EPISODE_READ; 5 reads and 10 likes give
            // GOOD_ON; with none met the coroutine ends with no emission and no event stored.
            val eventLabel = when {
                finishReading -> FirebaseEventEnums.AppReviewDialogLabel.EPISODE_READ
                likeTapCount -> FirebaseEventEnums.AppReviewDialogLabel.GOOD_ON
                scrollFinish -> FirebaseEventEnums.AppReviewDialogLabel.EPISODE_READ
                else -> return@launch
            }
            _firebaseEvent = InAppReviewFirebaseEvent(
                episode = currentEpisode,
                comic = viewerComic,
                manuscript = manuscript,
                isLast = isLastEpisode,
                eventLabel = eventLabel
            )
            _mutableInAppReview.emit(getRandomResource())
        }
    }

    override suspend fun emitFinishReadingPaidCoinEpisode() {
        _mutableFinishReadingPaidCoinEpisode.value = true
    }

    override suspend fun plusFinishReadingCount(episodeId : String) {
        // Counting pauses whenever shouldShowInAppReview returns false, such as right after a
        // status update stores the current time.
        val shouldShowReview =
            shouldShowInAppReview(lastShowTimeStamp, lastReviewedTimeStamp)
        if (!shouldShowReview) {
            return
        }

        // Each episode id adds at most one per cycle, so rereading an episode does not raise the
        // count.
        if(_countedFinishReadingEpisode.contains(episodeId)){
            return
        }

        val count = finishReadingCount + 1
        _keyValueStorage.putInt(KEY_FINISH_READING_COUNT, count)
        _countedFinishReadingEpisode.add(episodeId)
    }

    override suspend fun plusLikeEpisodeTapCount() {
        val shouldShowReview =
            shouldShowInAppReview(lastShowTimeStamp, lastReviewedTimeStamp)
        if (!shouldShowReview) {
            return
        }
        // Unlike reads, every tap counts, with no per-episode deduplication.
        val count = likeEpisodeTapCount + 1
        _keyValueStorage.putInt(KEY_LIKE_EPISODE_TAP_COUNT, count)
    }

    override fun updateInAppReviewStatus(status: InAppReviewStatus) {
        val currentTimeStamp = DateUtils.getCurrentTimestamp()
        when (status) {
            InAppReviewStatus.SHOWN -> {
                // A zero review timestamp would always be over 365 days old and keep the cooldown
                // open, so setting it here closes both windows from now.
                if (lastReviewedTimeStamp == 0L) {
                    saveLastReviewedTimeStamp(currentTimeStamp)
                }
                saveLastShowTimeStamp(currentTimeStamp)
                // Reports NOT_REVIEW for a plain showing; nothing is sent if no check emitted a
                // prompt since the last update.
                _firebaseEvent?.let {
                    trackFirebaseEvent(
                        FirebaseEventEnums.AppReviewDialogClickUrl.NOT_REVIEW,
                        it
                    )
                }
            }

            InAppReviewStatus.REVIEWED -> {
                // Mirror of the SHOWN case: a zero show timestamp would otherwise keep the 120-day
                // window open forever.
                if (lastShowTimeStamp == 0L) {
                    saveLastShowTimeStamp(currentTimeStamp)
                }
                saveLastReviewedTimeStamp(currentTimeStamp)
                _firebaseEvent?.let {
                    trackFirebaseEvent(
                        FirebaseEventEnums.AppReviewDialogClickUrl.REVIEW,
                        it
                    )
                }
            }

            else -> {}
        }
        // Runs for either status and starts a fresh cycle, clearing counters, counted episodes,
        // the paid-coin flag and the pending event.
        resetFinishReadingCount()
        resetLikeEpisodeTapCount()
        _mutableInAppReviewStatus.value = status
        _mutableFinishReadingPaidCoinEpisode.value = false
        _countedFinishReadingEpisode.clear()
        _firebaseEvent = null
    }
}
