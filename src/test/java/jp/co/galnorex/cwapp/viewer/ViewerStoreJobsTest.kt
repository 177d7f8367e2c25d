/*
 * Runs CwApplication under Robolectric with AppRule and signs up through the tutorial store before
 * each test. Each test then loads episodes into fresh viewer stores and inspects their final
 * states. The helpers wrap the ActionCreator: load waits until a store ends in Success or Failure,
 * toggled runs the direction toggle, and saveDogEar stores a page index through its use case.
 * Stored choices such as the reading direction persist in InAppData across loads within a test, so
 * assertion order matters.
 */
package jp.co.galnorex.cwapp.viewer

import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.android.ui.viewer.MangaDecoder
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.PageModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import jp.co.galnorex.cwapp.usecase.SaveEpisodeDogEar
import jp.co.galnorex.cwapp.util.inapp.InAppData
import jp.co.galnorex.cwapp.util.inapp.InAppReadingDirection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * The viewer's store and ActionCreator as the app's Koin graph joins them, against the stand-in backend: where an
 * episode starts, the reading-direction rules, the "has no plan" error, and the unmasking of the manuscripts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CwApplication::class)
class ViewerStoreJobsTest {
    @get:Rule
    val app = AppRule()

    /**
     * These are getters, not stored values, so each access resolves from the global Koin context
     * the rule started.
     */
    private val koin get() = GlobalContext.get()
    private val creator get() = koin.get<ViewerActionCreator>()
    private val inAppData get() = koin.get<InAppData>()

    @Before
    fun signUp() {
        val tutorial = koin.get<TutorialStore>()
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList()))
        // Blocks until the tutorial's startApp has signed the user up, so the viewer requests run
        // for that user.
        idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success }
    }

    /** A fresh store (the screen's view model) after loading the episode. */
    private fun load(comicId: String, episodeId: String, resume: Boolean = true, current: ReadingDirectionModel? = null) =
        ViewerStore().also { store ->
            store.dispatch(creator.loadEpisode(comicId, episodeId, current, resume, false))
            // Waiting for either end state lets a failing load return its Failure state instead of
            // waiting on a success that never comes.
            idleUntil { store.observeState().value.status.let { it is Status.Success || it is Status.Failure } }
        }.observeState().value

    /**
     * The toggle's actions go into a throwaway store, and only the new direction is copied back
     * onto the receiver, so the result can be toggled again.
     */
    private fun ViewerState.toggled(): ViewerState = ViewerStore().let { store ->
        val before = this
        // runBlocking collects every action the job emits before the state is read.
        runBlocking { creator.toggleReadingDirection(before).execute().collect { store.dispatch(it) } }
        before.copy(currentReadingDirection = store.observeState().value.currentReadingDirection)
    }

    private fun saveDogEar(episodeId: String, index: Int) = runBlocking {
        // Only the index is set; the page's strings and sizes are left empty or zero.
        koin.get<SaveEpisodeDogEar>().execute(SaveEpisodeDogEar.request(episodeId, PageModel.of("", "", 0, 0, index)))
    }

    @Test
    fun anEpisodeStartsAtItsDogEarOnlyWhenResumedAndWithinItsPages() {
        assertEquals(0, load("101", "101001").startPageIndex)
        saveDogEar("101001", 2)
        assertEquals(2, load("101", "101001").startPageIndex)
        // With resume false, the saved index 2 is ignored.
        assertEquals(0, load("101", "101001", resume = false).startPageIndex)
        saveDogEar("101001", 5) // episode 1 has 5 pages: index 5 is past the last one
        assertEquals(0, load("101", "101001").startPageIndex)
        // finishing the episode drops its dog-ear
        val state = load("101", "101001").also { saveDogEar("101001", 3) }
        // Index 3 was within range, so the 0 that follows comes from finishReading.
        runBlocking { creator.finishReading(state.manuscript!!, false).execute().collect {} }
        assertEquals(0, load("101", "101001").startPageIndex)
    }

    @Test
    fun theReadingDirectionFollowsTheStoredChoiceAndTheComic() {
        // nothing stored: horizontal, so a right-to-left comic opens in its own direction; a vertical one stays vertical
        val rtl = load("101", "101001")
        assertEquals(ReadingDirectionModel.RIGHT_TO_LEFT, rtl.currentReadingDirection)
        assertEquals(ReadingDirectionModel.VERTICAL, load("102", "102001").currentReadingDirection)
        // Comic 104 opens left to right with horizontal stored.
        assertEquals(ReadingDirectionModel.LEFT_TO_RIGHT, load("104", "104001").currentReadingDirection)

        val vertical = rtl.toggled()
        // Toggling the right-to-left state gives vertical and stores VERTICAL as the choice.
        assertEquals(ReadingDirectionModel.VERTICAL, vertical.currentReadingDirection)
        assertEquals(InAppReadingDirection.VERTICAL, inAppData.readingDirection)
        // the choice is kept for the next comic opened
        assertEquals(ReadingDirectionModel.VERTICAL, load("104", "104001").currentReadingDirection)

        // Toggling back from vertical returns to the comic's own right-to-left direction and
        // stores HORIZONTAL.
        assertEquals(ReadingDirectionModel.RIGHT_TO_LEFT, vertical.toggled().currentReadingDirection)
        assertEquals(InAppReadingDirection.HORIZONTAL, inAppData.readingDirection)

        // a vertical-only comic neither toggles nor changes the stored choice
        assertEquals(ReadingDirectionModel.VERTICAL, load("102", "102001").toggled().currentReadingDirection)
        assertEquals(InAppReadingDirection.HORIZONTAL, inAppData.readingDirection)
    }

    @Test
    fun anEpisodeWithoutARentalFailsWithTheNoPlanError() {
        // 101003 needs a daily reward or coins
        val status = load("101", "101003").status
        // The status goes into the message, so a wrong outcome shows what came back.
        assertTrue("$status", status is Status.Failure && status.error is AppError.NoPlanError)
        // Exactly one 403 for this viewer request in the log, so the failure came from the backend
        // on a single call.
        assertEquals(1, app.backend.requestLog.count { it.startsWith("GET /v1/screens/comics/101/episodes/101003/viewer -> 403") })
    }

    @Test
    fun manuscriptsUnmaskOnlyWithTheirEpisodesDrmHash() {
        val pages = load("101", "101001").manuscript!!.pages
        // The first page's hash from another episode, used as a wrong key.
        val other = load("101", "101002").manuscript!!.pages.first().drmHash
        val resources = ApplicationProvider.getApplicationContext<CwApplication>().resources
        // The raw, still masked bytes fetched from the stub's page URL.
        val bytes = URL(pages.first().source).readBytes()

        val bitmap = runBlocking { MangaDecoder(resources, bytes, pages.first().drmHash).decode() }!!.drawable
        // The right hash yields a 320 by 460 drawable.
        assertEquals(320 to 460, bitmap.intrinsicWidth to bitmap.intrinsicHeight)
        // another episode's key gives no image; an unknown key version gives none either
        assertTrue(runCatching { runBlocking { MangaDecoder(resources, bytes, other).decode() } }.getOrNull() == null)
        // Only the first two characters of the right hash change, so the result rests on that
        // prefix alone, and it must be null rather than an exception.
        assertNull(runBlocking { MangaDecoder(resources, bytes, "02" + pages.first().drmHash.drop(2)).decode() })
    }
}
