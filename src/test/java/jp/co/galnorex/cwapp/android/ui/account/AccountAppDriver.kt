/*
 * Helpers shared by the account tests. They look up texts in the Compose semantics tree, wait and
 * click with 15 s limits, sign up through the Koin TutorialStore, and open the account tab. They
 * also drain the activities started through ShadowApplication and search the view tree for a
 * WebView. The driver keeps no state besides the compose rule. Everything else comes from
 * ApplicationProvider and GlobalContext, so it works only inside a running test after
 * CwApplication has started.
 */
package jp.co.galnorex.cwapp.android.ui.account

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** The account tab as a user reaches it: signed up by the tutorial, the app launched, the tab tapped. */
class AccountAppDriver(private val compose: ComposeTestRule) {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * args are formatted into the resource string, as getString(id, args) does.
     */
    fun text(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** The tutorial's own sign-up, as its genre selection runs it. */
    fun signUp() {
        val koin = GlobalContext.get()
        val tutorial = koin.get<TutorialStore>()
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList()))
        // The Boolean result is ignored, so a failed sign-up appears later as a timeout in
        // waitFor.
        idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success }
    }

    /**
     * The text matches exactly unless substring is true.
     */
    fun nodes(text: String, substring: Boolean = false): SemanticsNodeInteractionCollection =
        compose.onAllNodesWithText(text, substring = substring)

    /**
     * The timeout is turned into an AssertionError whose message lists every text on screen, with
     * the original exception as its cause.
     */
    fun waitFor(text: String, substring: Boolean = false, timeoutMs: Long = 15_000) = try {
        compose.waitUntil(timeoutMs) { nodes(text, substring).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("no \"$text\" among: " + screenTexts(), e)
    }

    /** The texts on screen (all windows), for failure messages. */
    fun screenTexts(): List<String> = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { root ->
        fun walk(n: SemanticsNode): List<String> =
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.children.flatMap { walk(it) }
        walk(root)
    }

    /**
     * This matches the exact text only and throws ComposeTimeoutException if it is still present
     * after 15 s.
     */
    fun waitGone(text: String) = compose.waitUntil(15_000) { nodes(text).fetchSemanticsNodes().isEmpty() }

    fun click(text: String) {
        waitFor(text)
        // waitFor has already ensured a match exists. onFirst picks the first of several in tree
        // order.
        nodes(text).onFirst().performClick()
        // Waiting for idle lets recomposition and navigation settle, so the next lookup sees the
        // screen the click produced.
        compose.waitForIdle()
    }

    /** Scrolls the (first) scrolling list to the row with [text]. */
    fun scrollTo(text: String, substring: Boolean = false) {
        // This throws if the screen has no scrollable container, or if the first one has no row
        // matching text.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text, substring))
    }

    fun scrollAndClick(text: String) {
        scrollTo(text)
        click(text)
    }

    /** Signs up, runs [beforeLaunch] (backend hooks), launches the app and opens the account tab. */
    fun openAccount(beforeLaunch: () -> Unit = {}): ActivityScenario<MainActivity> {
        // Order matters. The user exists before launch, so the app starts signed in. beforeLaunch
        // runs after sign-up, so its backend changes can target that user and are in place for the
        // first loads.
        signUp()
        beforeLaunch()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // click waits up to 15 s for the tab label, so the bottom bar only has to appear within
        // that time.
        click(text(R.string.bottom_navigation_account))
        waitFor(text(R.string.account_coin_history))
        return scenario
    }

    /** The activities started since the last call. */
    fun startedIntents(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    fun webView(scenario: ActivityScenario<MainActivity>): WebView? {
        // A depth-first search that returns the first WebView found, or null when the tree has
        // none.
        fun find(v: View): WebView? = when (v) {
            is WebView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var found: WebView? = null
        // onActivity runs the block on the main thread and returns once it has run, so found is
        // set before the return.
        scenario.onActivity { found = find(it.window.decorView) }
        return found
    }
}
