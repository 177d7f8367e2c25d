/*
 * Acts as the user for the ranking, search and genre-list tests, on top of a compose rule and the
 * app rule's backend. Every wait goes through waitUntil, which idles Robolectric's main looper
 * between checks. On timeout it prints every semantics root and the backend's request log, then
 * rethrows. Text matching is by substring throughout. Tap, scrollTo and focusSearchField each wait
 * first, so tests can call them right after the action that should produce their target. The
 * driver keeps no state of its own beyond the two rules it was built with.
 */
package jp.co.galnorex.cwapp.android.ui.search

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * What the ranking, search and genre-list job tests do as a user: sign up as the tutorial does, wait for texts
 * (substring: comic rows merge their texts), tap them, find the search field; on a timeout it prints the screen and
 * the backend's request log.
 */
class SearchAppDriver(private val app: AppRule, private val compose: ComposeTestRule) {

    /**
     * Resolves string resources through the application context, so tests match labels as the app
     * renders them.
     */
    fun text(id: Int): String = ApplicationProvider.getApplicationContext<CwApplication>().getString(id)

    /** The tutorial's own sign-up, as its genre selection runs it: the app then starts at home. */
    fun signUp() {
        // Works only after the app's Koin context has started. It drives the same store and action
        // creator the tutorial uses, with an empty genre list.
        val koin = GlobalContext.get()
        val tutorial = koin.get<TutorialStore>()
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList()))
        // Returns only once the sign-up status is Success; any other outcome leaves it waiting.
        idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success }
    }

    /**
     * The default timeout is 15 seconds, and the text may appear as a substring on any node.
     */
    fun waitFor(text: String, timeoutMs: Long = 15_000) = waitUntil(timeoutMs) { shows(text) }

    /**
     * Any failure, whether a timeout or an error raised inside condition, is rethrown unchanged
     * after the dump, so the test still fails with the original error.
     */
    fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) = try {
        // the main looper runs between checks also when the condition does not read the screen
        compose.waitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idle(); condition() }
    } catch (e: Throwable) {
        dump()
        throw e
    }

    /** Lets what a tap started (the history the focused field loads) finish before the next step: half a second. */
    fun settle() {
        // Ten rounds of 50 ms. Idling the looper between sleeps runs whatever background work has
        // posted back to the main thread.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        compose.waitForIdle()
    }

    /**
     * Reads the current tree once without waiting; callers poll it inside waitUntil.
     */
    fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Returns the first substring match even if it is off screen, without waiting.
     */
    fun node(text: String): SemanticsNodeInteraction = compose.onAllNodes(hasText(text, substring = true)).onFirst()

    /** Taps the first node with [text] that is on screen (pagers keep neighbouring pages composed off screen). */
    fun tap(text: String) {
        waitFor(text)
        compose.waitForIdle()
        val nodes = compose.onAllNodes(hasText(text, substring = true))
        // Tries each match in order with assertIsDisplayed and keeps the first that passes. If
        // none passes, the first match is clicked anyway.
        val shown = (0 until nodes.fetchSemanticsNodes().size).map { nodes[it] }
            .firstOrNull { runCatching { it.assertIsDisplayed() }.isSuccess } ?: nodes.onFirst()
        shown.performClick()
    }

    /** Scrolls the outermost vertical list until a node with [text] is composed and shown. */
    fun scrollTo(text: String) {
        // the list may still be loading its items: try again until one holds the text
        waitUntil {
            // Also false while no vertical list exists yet, which keeps waitUntil polling instead
            // of failing.
            compose.onAllNodes(verticalList).fetchSemanticsNodes().isNotEmpty() && try {
                // performScrollToNode throws AssertionError while no item holds the text. Only
                // that error is caught; any other error ends the wait through waitUntil's dump.
                compose.onAllNodes(verticalList).onFirst().performScrollToNode(hasText(text, substring = true))
                true
            } catch (e: AssertionError) {
                false
            }
        }
    }

    /**
     * Matches nodes that can scroll to a child and have a vertical axis range, which excludes
     * horizontal rows of tags or tabs.
     */
    private val verticalList = hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    /**
     * The first node on screen that accepts text input.
     */
    fun searchField(): SemanticsNodeInteraction = compose.onAllNodes(hasSetTextAction()).onFirst()

    /**
     * Taps the search field until it has the focus, once the screen's contents have loaded (as a user would: the
     * contents arriving after the tap would replace the history the focus asks for).
     */
    fun focusSearchField() {
        // A tap before the screen's contents arrive would lose the history that the focus asks
        // for. So this waits for that request and then settles.
        waitUntil { requests("GET /v1/screens/search").isNotEmpty() }
        settle()
        waitUntil {
            // Focused is read with a null default for nodes that don't set it, so a missing value
            // counts as not focused.
            val focused = searchField().fetchSemanticsNode().config.getOrElseNullable(SemanticsProperties.Focused) { null } == true
            // Clicks only when the field is unfocused and returns the state read before the click.
            // The loop therefore ends only on a later check that sees the focus.
            if (!focused) searchField().performClick()
            focused
        }
        // Gives the history that the focus requests time to load before the test types into or
        // reads the field.
        settle()
    }

    /** The requests that reached the backend whose "METHOD /path?query" starts with [prefix]. */
    fun requests(prefix: String) = app.backend.requestLog.filter { it.startsWith(prefix) }

    fun dump() {
        // Dialogs and popups have their own roots, so each root is printed.
        val roots = compose.onAllNodes(isRoot())
        repeat(roots.fetchSemanticsNodes().size) { println("SCREEN " + roots[it].printToString(maxDepth = 60)) }
        // The log lists every call that reached the backend, which shows where a flow stopped.
        println("BACKEND " + app.backend.requestLog)
    }
}
