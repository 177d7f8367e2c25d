/*
 * Launches MainActivity under Robolectric and checks which screen the app opens on, by waiting for
 * a localized string to appear in the Compose tree. With no user, the tutorial's start text is
 * expected. The second test first completes sign-up through the TutorialStore that CwApplication
 * registered in Koin, and then expects the five bottom-navigation labels. Strings are resolved
 * from resources through the application context, so the checks follow whatever locale the
 * resources resolve to.
 */
package jp.co.galnorex.cwapp.android

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app from its launcher activity, against the stand-in backend: tutorial on a first run, home with its tabs after it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class)
class AppStartTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    /**
     * AppRule is outermost, so Koin and Firebase are cleared only after the compose rule has
     * finished.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<CwApplication>().getString(id)

    /**
     * If no node carries the text within 15 s, waitUntil throws ComposeTimeoutException and the
     * test fails there.
     */
    private fun waitForText(id: Int) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text(id)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun firstRunOpensTheTutorial() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(R.string.tutorial_start)
            // onFirst is used because the same text may sit on more than one node, and the
            // assertion needs just one of them displayed.
            compose.onAllNodesWithText(text(R.string.tutorial_start)).onFirst().assertIsDisplayed()
        }
    }

    @Test
    fun afterTheTutorialHomeShowsTheFiveTabs() {
        // the tutorial's own sign-up, as its genre selection runs it
        val koin = GlobalContext.get()
        val tutorial = koin.get<TutorialStore>()
        // An empty genre list is passed, the same sign-up path the tutorial runs when no genre is
        // picked.
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList()))
        // The Boolean result of idleUntil is ignored, so a sign-up that never succeeds surfaces as
        // a timeout in the screen wait below.
        idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success }

        ActivityScenario.launch(MainActivity::class.java).use {
            // Waiting for the account label alone is enough to know the bar has been composed; all
            // five labels are then checked.
            waitForText(R.string.bottom_navigation_account)
            listOf(
                R.string.bottom_navigation_home, R.string.bottom_navigation_ranking, R.string.bottom_navigation_search,
                R.string.bottom_navigation_my_comics, R.string.bottom_navigation_account,
            ).forEach { compose.onAllNodesWithText(text(it)).onFirst().assertIsDisplayed() }
        }
    }
}
