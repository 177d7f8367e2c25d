/*
 * Drives the review facade over a real DataStore on the test context, with analytics dropped,
 * through one sequence: count taps and finished readings, mark the prompt shown, then ask whether
 * it may show again for given timestamps. The order matters, since SHOWN resets and freezes the
 * counters the first asserts read.
 */
package jp.co.galnorex.cwapp.inappreview

import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.firebase.FirebaseNativeBridge
import jp.co.galnorex.cwapp.storage.keyvalue.DataStoreFactory
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.days

/** The review prompt's counters and cool-down windows, over the app's DataStore-backed storage. */
@RunWith(RobolectricTestRunner::class)
class InAppReviewFacadeImplTest {

    /**
     * Every call does nothing, so the event tracker can be built without Firebase.
     */
    private object NoAnalytics : FirebaseNativeBridge {
        override fun setUserId(userId: String?) {}
        override fun setUserProperties(key: String, value: String) {}
        override fun sendEvent(key: String, value: Map<String, Any>?) {}
        override fun sendScreen(screenName: String, value: Map<String, Any>?) {}
    }

    @Test
    fun countsUntilShownThenCoolsDown() = runBlocking {
        val storage = DataStoreFactory(ApplicationProvider.getApplicationContext()).createDataStore()
        val facade = InAppReviewFacadeImpl(storage, FirebaseEventTracker(NoAnalytics))

        facade.plusLikeEpisodeTapCount()
        facade.plusLikeEpisodeTapCount()
        facade.plusFinishReadingCount("episode-1")
        facade.plusFinishReadingCount("episode-1")
        // Two taps count twice, but two finishes of the same episode count once.
        assertEquals(2, facade.likeEpisodeTapCount)
        assertEquals(1, facade.finishReadingCount)

        // Marking SHOWN clears the tap count and records a positive review timestamp; taps after
        // it are not counted.
        facade.updateInAppReviewStatus(InAppReviewStatus.SHOWN)
        assertEquals(0, facade.likeEpisodeTapCount)
        assertTrue(facade.lastReviewedTimeStamp > 0)
        facade.plusLikeEpisodeTapCount()
        assertEquals(0, facade.likeEpisodeTapCount)

        val now = Clock.System.now()
        // Turns a day offset into epoch seconds before now, e.g. daysAgo(120) is 120 days earlier.
        val daysAgo = { days: Int -> (now - days.days).epochSeconds }
        // One argument past its threshold is enough: 120 days in the first or 365 in the second
        // gives true, while 119 with 364 gives false.
        assertTrue(facade.shouldShowInAppReview(daysAgo(120), daysAgo(1)))
        assertTrue(facade.shouldShowInAppReview(daysAgo(1), daysAgo(365)))
        assertFalse(facade.shouldShowInAppReview(daysAgo(119), daysAgo(364)))
    }
}
