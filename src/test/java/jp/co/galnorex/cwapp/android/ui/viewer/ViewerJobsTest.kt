/*
 * Opens comics through MainActivity and reads their episodes in the viewer under native graphics,
 * judging each page by the colours actually drawn from the window. The helpers chain together.
 * signUp runs first in every test. launchComic opens the comic detail from a deep-link intent.
 * tapEpisode taps the episode row and waits until the backend log shows a new viewer request.
 * waitForPage polls screenColours for the colour that pageColour derives from the page's image
 * path. Reading history, like and finish counters and review state are read back from the Koin
 * objects the app itself uses. A waitFor failure reports the backend's last requests.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.inappreview.InAppReviewFacade
import jp.co.galnorex.cwapp.inappreview.InAppReviewFacadeImpl
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import jp.co.galnorex.cwapp.util.inapp.InAppData
import jp.co.galnorex.cwapp.util.inapp.InAppReadingDirection
import org.junit.Assert.assertEquals
import jp.co.galnorex.cwapp.usecase.GetEpisodeHistory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Reading an episode through the app: comic detail (deep link) → a free episode → the viewer, against the stand-in
 * backend, whose manuscript PNGs are XORed with the episode's drm_hash. Native graphics, so a page only shows when
 * MangaDecoder really unmasks it into a bitmap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CwApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ViewerJobsTest {
    /**
     * Outer rule of the chain: its setup runs before the compose rule's, and its teardown runs
     * after.
     */
    private val app = AppRule()
    /**
     * Starts no activity; each test launches MainActivity itself through ActivityScenario.
     */
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * A getter, so the global Koin context is read at each use rather than when the test object is
     * built, before the rules have run.
     */
    private val koin get() = GlobalContext.get()

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<CwApplication>().getString(id)

    /**
     * Dispatches the tutorial's sign-up with no picked categories, then runs the main looper until
     * the store reports success.
     */
    private fun signUp() {
        val tutorial = koin.get<TutorialStore>()
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList()))
        idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success }
    }

    /**
     * Wraps compose's waitUntil. On a timeout or any other throwable, it rethrows an
     * AssertionError naming what was awaited along with the six latest backend requests, and keeps
     * the original as its cause.
     */
    private fun waitFor(what: String, timeoutMs: Long = 60_000, condition: () -> Boolean) = try {
        // waitForIdle runs the main looper (paused under Robolectric) and the frames between the checks
        compose.waitUntil(timeoutMs) { compose.waitForIdle(); condition() }
    } catch (e: Throwable) {
        throw AssertionError("$what; backend saw ${app.backend.requestLog.takeLast(6)}", e)
    }

    private fun waitForText(text: String) = waitFor("no \"$text\" on screen") {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Counts logged requests with the prefix. The callers compare these counts before and after an
     * action.
     */
    private fun requested(prefix: String) = app.backend.requestLog.count { it.startsWith(prefix) }

    /** Comic detail by deep link, then a tap on the episode: the viewer opens once the backend is asked for it. */
    private fun launchAndOpen(comicId: String, episodeTitle: String, episodeId: String): ActivityScenario<MainActivity> {
        val scenario = launchComic(comicId)
        tapEpisode(episodeTitle, comicId, episodeId)
        return scenario
    }

    private fun launchComic(comicId: String): ActivityScenario<MainActivity> = ActivityScenario.launch(
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("kadocomi://comics/$comicId"))
    )

    private fun tapEpisode(episodeTitle: String, comicId: String, episodeId: String) {
        waitForText(episodeTitle)
        // The count is taken before the tap, so a viewer request from an earlier opening of the
        // same episode cannot satisfy the wait. The reopen tests depend on this.
        val before = requested("GET /v1/screens/comics/$comicId/episodes/$episodeId/viewer")
        compose.onAllNodesWithText(episodeTitle).onFirst().performClick()
        waitFor("viewer of $episodeId not asked for") { requested("GET /v1/screens/comics/$comicId/episodes/$episodeId/viewer") > before }
    }

    /** The colour most of a stand-in page is painted in (stubs/bff Support.png: seeded by the image path). */
    private fun pageColour(episodeId: String, page: Int): Int {
        // The page colour is derived from the Java string hash of the image path.
        val h = "/images/manuscripts/$episodeId/$page.png".hashCode()
        // Masking with 0x7f7f7f keeps each RGB channel in 0..127, and the OR with 0x404040 lifts
        // it into 64..127; the alpha byte is forced to 0xff. For example, h = 0 gives 0xFF404040.
        // A negative h works the same way, because only the low 24 bits are kept.
        return ((h and 0x7f7f7f) or 0x404040) or 0xff000000.toInt()
    }

    /** The colours on screen (every 8th pixel), as the activity draws them. */
    private fun screenColours(scenario: ActivityScenario<MainActivity>): Set<Int> {
        // Settling compose first makes the bitmap show the latest frame.
        compose.waitForIdle()
        val colours = HashSet<Int>()
        scenario.onActivity { activity ->
            val root = activity.window.decorView.rootView
            // The root has to be laid out already, because Bitmap.createBitmap rejects a zero
            // width or height.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Samples every 8th pixel in both directions. At w360dp-h640dp-xhdpi the root is
            // 720×1280 px, which gives 90×160 = 14,400 samples. A page counts as drawn if its
            // colour falls on at least one sample.
            for (y in 0 until bitmap.height step 8) for (x in 0 until bitmap.width step 8) colours += bitmap.getPixel(x, y)
        }
        return colours
    }

    private fun waitForPage(scenario: ActivityScenario<MainActivity>, episodeId: String, page: Int) =
        waitFor("page $page of $episodeId not drawn") { pageColour(episodeId, page) in screenColours(scenario) }

    /** A tap at a share of the screen width, at mid height (the viewer's tap zones). */
    private fun tapAt(xShare: Float) = compose.onRoot().performTouchInput { click(Offset(width * xShare, height / 2f)) }

    /**
     * Acts on the first node that exposes ScrollToIndex. The tests pair index 2 with page 3.
     */
    private fun scrollVerticalViewerTo(index: Int) = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollToIndex))
        .onFirst().performScrollToIndex(index)

    /**
     * Maps the history entries to episode ids in the order they are returned. The tests expect the
     * newest entry first.
     */
    private fun history() = runBlocking { koin.get<GetEpisodeHistory>().execute(Long.MAX_VALUE).map { it.episodeId } }

    /**
     * Casts to the implementation to read counters the interface does not expose, returned as
     * (finishReadingCount, likeEpisodeTapCount). A different binding would make the cast throw.
     */
    private fun reviewCounts() = (koin.get<InAppReviewFacade>() as InAppReviewFacadeImpl).let {
        it.finishReadingCount to it.likeEpisodeTapCount
    }

    private fun scrollVerticalViewerToText(text: String) {
        // Scrolls the viewer's list until a node with the text is composed, then waits for it to
        // be shown.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollToIndex)).onFirst().performScrollToNode(hasText(text))
        waitForText(text)
    }

    @Test
    fun verticalViewerShowsTheUnmaskedPagesAndRecordsTheRead() {
        signUp()
        // 102 reads vertically; its episode 1 is free
        launchAndOpen("102", "第1話", "102001").use { scenario ->
            waitForPage(scenario, "102001", 1)
            scrollVerticalViewerTo(2)
            waitForPage(scenario, "102001", 3)
            // Viewing several pages still records the episode once.
            assertEquals(listOf("102001"), history())
        }
    }

    @Test
    fun horizontalViewerFlipsPagesAndTheDirectionToggleIsKept() {
        signUp()
        // 101 reads right to left: the stored preference (none yet: horizontal) opens the page-flip viewer
        launchAndOpen("101", "第1話", "101001").use { scenario ->
            waitForPage(scenario, "101001", 1)
            tapAt(0.1f) // right to left: the left third is the next page
            waitForPage(scenario, "101001", 2)
            tapAt(0.5f) // the middle shows the bars
            // The direction switch is found by its content description once the bars are shown.
            waitFor("no direction switch") { compose.onAllNodesWithContentDescription("タテ読み").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithContentDescription("タテ読み").onFirst().performClick()
            waitFor("the switch now offers horizontal") { compose.onAllNodesWithContentDescription("ヨコ読み").fetchSemanticsNodes().isNotEmpty() }
            // The toggle is stored as the reading direction preference in InAppData.
            assertEquals(InAppReadingDirection.VERTICAL, koin.get<InAppData>().readingDirection)
            // Switching the direction keeps the current page, so page 2's colour must still be on
            // screen.
            waitForPage(scenario, "101001", 2) // the page read stays in view
        }
    }

    @Test
    fun reopeningAnEpisodeResumesAtTheSavedPage() {
        signUp()
        launchAndOpen("101", "第1話", "101001").use { scenario ->
            waitForPage(scenario, "101001", 1)
            tapAt(0.1f)
            waitForPage(scenario, "101001", 2)
            tapAt(0.1f)
            waitForPage(scenario, "101001", 3)
            // Back returns to the comic detail within the same scenario, so the episode row can be
            // tapped again.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            tapEpisode("第1話", "101", "101001")
            // The reopened viewer must show page 3 directly, without any taps.
            waitForPage(scenario, "101001", 3)
        }
    }

    @Test
    fun reopeningAVerticalEpisodeResumesAtTheSavedPage() {
        signUp()
        launchAndOpen("102", "第1話", "102001").use { scenario ->
            waitForPage(scenario, "102001", 1)
            scrollVerticalViewerTo(2)
            waitForPage(scenario, "102001", 3)
            // The same resume check as the horizontal test, but reached by scrolling instead of
            // tapping.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            tapEpisode("第1話", "102", "102001")
            waitForPage(scenario, "102001", 3)
        }
    }

    @Test
    fun likeAndUnlikeAtTheEndOfTheEpisode() {
        signUp()
        launchAndOpen("102", "第1話", "102001").use { scenario ->
            waitForPage(scenario, "102001", 1)
            scrollVerticalViewerToText(text(R.string.viewer_after_reading_good)) // after the pages: the reactions
            // The like button's content description is the same string as the reaction text
            // scrolled to.
            compose.onAllNodesWithContentDescription(text(R.string.viewer_after_reading_good)).onFirst().performClick()
            // Exactly one POST is expected, not one per recomposition.
            waitFor("like not sent") { requested("POST /v1/users/me/like_episode") == 1 }
            // The like tap is also counted by the review facade.
            waitFor("like tap not counted") { reviewCounts().second == 1 }
            // A second tap on the same button toggles the like off with a DELETE.
            compose.onAllNodesWithContentDescription(text(R.string.viewer_after_reading_good)).onFirst().performClick()
            waitFor("unlike not sent") { requested("DELETE /v1/users/me/like_episode") == 1 }
        }
    }

    @Test
    fun theEndOfTheEpisodeCountsTheReadAndOpensTheNextEpisode() {
        signUp()
        launchAndOpen("102", "第1話", "102001").use { scenario ->
            waitForPage(scenario, "102001", 1)
            scrollVerticalViewerToText(text(R.string.viewer_after_reading_next_episode))
            // Scrolling to the end of the episode counts a finished read.
            waitFor("finished reading not counted") { reviewCounts().first == 1 }
            Thread.sleep(1_100) // the history's time stamps count seconds
            compose.onAllNodesWithText(text(R.string.viewer_after_reading_next_episode)).onFirst().performClick()
            // The next episode's viewer request is expected exactly once.
            waitFor("next episode not asked for") { requested("GET /v1/screens/comics/102/episodes/102002/viewer") == 1 }
            waitForPage(scenario, "102002", 1)
            // The newest read comes first, and both episodes stay in the history.
            assertEquals(listOf("102002", "102001"), history())
        }
    }

    @Test
    fun leavingTheViewerAfterTenLikesOffersTheReviewAndTheAnswerStartsTheCoolDown() {
        signUp()
        val facade = koin.get<InAppReviewFacade>() as InAppReviewFacadeImpl
        // Ten like taps are added straight to the facade before any screen opens. The counter
        // method suspends, hence runBlocking.
        runBlocking { repeat(10) { facade.plusLikeEpisodeTapCount() } }
        launchAndOpen("102", "第1話", "102001").use { scenario ->
            waitForPage(scenario, "102001", 1)
            // Leaving the viewer with ten likes counted is the step that triggers the review
            // prompt.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // the main screen offers the review; "later" reports it as shown: counts reset, the cool-down starts
            waitFor("review not offered") {
                compose.onAllNodesWithText(text(R.string.in_app_review_title_text)).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onAllNodesWithText(text(R.string.in_app_review_cancel_button_title)).onFirst().performClick()
            // A stored time above zero, together with the like count back at 0, shows the answer
            // was kept.
            waitFor("review answer not kept") { reviewCounts().second == 0 && facade.lastShowTimeStamp > 0 }
            // After the answer, no review dialog may remain on screen.
            assertTrue(compose.onAllNodesWithText(text(R.string.in_app_review_title_text)).fetchSemanticsNodes().isEmpty())
        }
        // during the cool-down, leaving a last episode offers no review either: 104 is a one-shot, its episode
        // row bears the comic's title under the header's
        launchComic("104").use { scenario ->
            waitFor("no episode row") { compose.onAllNodesWithText("My Neighbour the Ghost").fetchSemanticsNodes().size > 1 }
            compose.onAllNodesWithText("My Neighbour the Ghost").onLast().performClick()
            waitForPage(scenario, "104001", 1)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitForText(text(R.string.comic_detail_info_btn))
            // Half a second, then idle, gives a delayed dialog time to appear before the check
            // that none is shown.
            Thread.sleep(500)
            compose.waitForIdle()
            assertTrue(compose.onAllNodesWithText(text(R.string.in_app_review_title_text)).fetchSemanticsNodes().isEmpty())
        }
    }
}
