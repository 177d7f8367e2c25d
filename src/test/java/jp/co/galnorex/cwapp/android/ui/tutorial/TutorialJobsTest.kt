/*
 * Drives the first-run tutorial through MainActivity under Robolectric. It finds Compose nodes by
 * the app's own string resources and checks the requests that AppRule's backend logged. Each test
 * launches the activity and waits for the start screen before acting. The tests open the terms
 * link, pick genres and sign up through the UI, or dispatch the sign-up straight to TutorialStore.
 * Push-token registrations are counted from the request log, so the counts are read only after the
 * steps that should cause them.
 */
package jp.co.galnorex.cwapp.android.ui.tutorial

import android.webkit.WebView
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.ShadowFirebaseMessaging
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.android.ui.splash.find
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.repository.ComicRepository
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The first run: the tutorial's start screen, its terms link, the genre selection, sign-up and the push token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class)
class TutorialJobsTest {
    /**
     * Outer rule of the chain: its setup runs before the compose rule's, and its teardown runs
     * after.
     */
    private val app = AppRule()
    /**
     * An empty compose rule starts no activity. Each test launches MainActivity itself, and the
     * rule sees whatever Compose content that activity sets.
     */
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * Resolves a resource id to the displayed text, so node lookups follow the app's strings
     * rather than literals.
     */
    private fun text(id: Int) = ApplicationProvider.getApplicationContext<CwApplication>().getString(id)

    /**
     * Polls the semantics tree for up to 15 seconds until at least one node shows the text, and
     * fails with a timeout otherwise.
     */
    private fun waitForText(id: Int) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text(id)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * A text can appear in several nodes, so the first match is the one acted on.
     */
    private fun node(id: Int) = compose.onAllNodesWithText(text(id)).onFirst()

    /**
     * Only registrations the backend answered with 204 are counted.
     */
    private fun tokenRegistrations() = app.backend.requestLog.count { it.startsWith("POST /v1/users/me/push_notifications/token -> 204") }

    @Test
    fun theTermsLinkOpensTheTermsInTheInAppWebView() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForText(R.string.tutorial_start)
            // The terms link is a separate node on the start screen.
            node(R.string.tutorial_start_terms_of_use).performClick()
            // The WebView exists only after the click is handled, so it is searched for again on
            // every poll. The shadow's lastLoadedUrl stays null until something is loaded.
            var url: String? = null
            compose.waitUntil(15_000) {
                scenario.onActivity { url = it.window.decorView.find(WebView::class.java)?.let { w -> shadowOf(w).lastLoadedUrl } }
                url != null
            }
            assertEquals("https://manga-app.example/terms/app/", url)
        }
    }

    @Test
    fun pickingGenresAndPressingTheButtonSignsUpAndOpensHome() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(R.string.tutorial_start)
            // Start leads to the genre selection.
            node(R.string.tutorial_start).performClick()
            // the categories come from the backend; with none picked the button is off
            waitForText(R.string.category_fantasy)
            // With no genre picked, the setting button must be disabled.
            node(R.string.tutorial_setting).assertIsNotEnabled()
            node(R.string.category_fantasy).performClick()
            node(R.string.category_romcom).performClick()
            // assertIsEnabled returns the same node, so the click goes to the button just checked.
            node(R.string.tutorial_setting).assertIsEnabled().performClick()

            // The account tab belongs to home's bottom navigation, so its appearance shows the
            // sign-up finished and home opened.
            waitForText(R.string.bottom_navigation_account)
            // Exactly one user was created by the whole flow.
            assertEquals(1, app.backend.userIds().size)
            val log = app.backend.requestLog
            assertTrue(log.toString(), log.any { it.startsWith("POST /v1/users -> 200") })
            // At least one registration is required here; later ones do not fail the test.
            assertTrue(log.toString(), tokenRegistrations() >= 1)
            // the picked categories are kept for home's requests
            val kept = runBlocking { withTimeout(5_000) { GlobalContext.get().get<ComicRepository>().getPreferredCategories() } }
            // Compared as sets, so the order the categories come back in does not matter.
            assertEquals(setOf(ComicCategoryModel.FANTASY, ComicCategoryModel.ROMCOM), kept.toSet())
        }
    }

    @Test
    fun thePushTokenIsRegisteredOnlyOnceLoggedInAndOnEachStart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(R.string.tutorial_start)
            // A condition that is never true just runs the main looper for the whole 1,000
            // timeout. This gives any registration the chance to happen before the count is
            // checked to be zero.
            idleUntil(1_000) { false }
            assertEquals(0, tokenRegistrations())
        }
        // Koin is still read through GlobalContext after the scenario closes, so the store is
        // driven with no screen open.
        val koin = GlobalContext.get()
        val tutorial = koin.get<TutorialStore>()
        // the sign-up as the genre selection dispatches it, with the token the device gave
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList(), ShadowFirebaseMessaging.TOKEN))
        // Waits for both the sign-up success and the first registration. Without a timeout
        // argument, idleUntil uses its default.
        idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success && tokenRegistrations() == 1 }
        assertEquals(1, tokenRegistrations())

        // A second launch is a new start by a user who is already signed up: it opens home and
        // registers the token again, bringing the count to 2.
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(R.string.bottom_navigation_account)
            compose.waitUntil(15_000) { tokenRegistrations() == 2 }
        }
    }
}
