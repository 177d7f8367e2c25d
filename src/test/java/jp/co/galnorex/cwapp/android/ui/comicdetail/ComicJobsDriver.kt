/*
 * Collects the user steps and checks that the comic tests share, working on the compose tree and
 * on the request log of the backend held by the AppRule. Every wait polls for up to 15 seconds. On
 * a timeout it throws an AssertionError listing the texts on screen, and for requests also the
 * request log, so a failure shows what was there instead. signUp has to run before the backend's
 * user is used: it drives the tutorial store until sign-up succeeds and returns the only user id.
 * openComic launches MainActivity on a comic's deep link, and the caller closes the scenario.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What a user does in the comic pages of the running app (deep links, taps, waits), and what the backend saw. */
class ComicJobsDriver(private val app: AppRule, private val compose: ComposeTestRule) {
    /**
     * Looked up on every access, so the driver can be built before the application exists.
     */
    val context: CwApplication get() = ApplicationProvider.getApplicationContext()
    fun text(id: Int, vararg args: Any): String = context.getString(id, *args)

    /**
     * With substring set, the text may match part of a longer text; the compose timeout is
     * rethrown as an assertion that carries the screen's texts.
     */
    fun waitFor(text: String, substring: Boolean = false) = try {
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("\"$text\" not on screen; on screen: ${textsOnScreen()}", e)
    }

    fun isShown(text: String, substring: Boolean = false) = compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    /**
     * The unmerged tree is read so that texts merged into a parent still appear one by one; a
     * node's Text property can hold several strings, which are flattened into one list.
     */
    fun textsOnScreen() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    fun click(text: String, substring: Boolean = false) {
        // Waiting first keeps onFirst from failing on a node that has not been composed yet.
        waitFor(text, substring)
        compose.onAllNodesWithText(text, substring).onFirst().performClick()
    }

    /** The top of the first node showing [text] (NaN when none). */
    fun top(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().firstOrNull()?.positionInRoot?.y ?: Float.NaN

    /** Waits for a request to have reached the backend, running the main looper with its clock (frames) meanwhile. */
    fun waitForRequest(prefix: String) {
        // Uses a wall-clock deadline; each turn moves the main looper's clock on by 16 ms, about
        // one frame, so delayed tasks and animations progress, then sleeps 10 ms so other threads
        // can answer.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && app.backend.requestLog.none { it.startsWith(prefix) }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        // Checked once more after the loop, so a request that arrived during the last turn still
        // passes.
        val done = app.backend.requestLog.any { it.startsWith(prefix) }
        assertTrue("no $prefix; requests: ${app.backend.requestLog}; on screen: ${textsOnScreen()}", done)
    }

    /** Waits until [text] has left the screen (the page it was on has been navigated away from). */
    fun waitUntilGone(text: String) = try {
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("\"$text\" still on screen; on screen: ${textsOnScreen()}", e)
    }

    /** Signed up and past the tutorial, as the tutorial's own sign-up leaves the app; returns the user id. */
    fun signUp(): String {
        val koin = GlobalContext.get()
        val tutorial = koin.get<TutorialStore>()
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList()))
        // Sign-up runs asynchronously, so the wait lasts until the tutorial store's status reaches
        // Success.
        idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success }
        // single() throws unless exactly one user exists, so signUp must run once per test.
        return app.backend.userIds().single()
    }

    /** The app opened on a comic's detail page by its deep link. */
    fun openComic(comicId: String): ActivityScenario<MainActivity> = ActivityScenario.launch(
        Intent(Intent.ACTION_VIEW, Uri.parse("kadocomi://comics/$comicId"), context, MainActivity::class.java)
    )
}
