/*
 * Checks the ranking tab: the ranking types come from one request and become tabs, and each
 * selected tab requests its own daily ranking from offset 0. One test enters through the home
 * screen's daily ranking section and expects the tab to open at the type picked there. Another
 * stops the backend so the types fail, then checks the retry. Tab selection is read through the
 * selected semantics state, and requests through the backend's log via the shared driver.
 */
package jp.co.galnorex.cwapp.android.ui.ranking

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.android.ui.search.SearchAppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ranking tab (and the home's "show more" into it) from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class)
class RankingJobsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private val user = SearchAppDriver(app, compose)

    /**
     * True when any node whose text is exactly name is selected. Both the home section and the
     * ranking tabs can show the same label, so any selected match counts.
     */
    private fun selectedTab(name: String) = compose.onAllNodes(hasText(name) and isSelected()).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun rankingTabShowsTheTypesAsTabsAndEachTypesComics() {
        user.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            user.tap(user.text(R.string.bottom_navigation_ranking))
            // the types of GET /v1/comics/rankings/daily/ranking_types as tabs, the first selected with its comics
            listOf("総合", "少年", "少女", "青年").forEach { user.waitFor(it) }
            // The first type is selected by default, before any tap.
            user.waitUntil { selectedTab("総合") }
            user.waitFor("Star Courier")
            // Exactly one request for the first type's ranking: opening the tab must not load it
            // twice.
            assertEquals(1, user.requests("GET /v1/comics/rankings/daily/all?").size)

            user.tap("青年")
            user.waitUntil { selectedTab("青年") }
            // Waits for the request itself, since the tab can show as selected before its comics
            // load.
            user.waitUntil { user.requests("GET /v1/comics/rankings/daily/seinen?").isNotEmpty() }
            // the seinen ranking by views: Clockwork Dragoon (700) before My Neighbour the Ghost (300)
            user.waitFor("Clockwork Dragoon")
            user.waitFor("My Neighbour the Ghost")
            // single() fails on a second seinen request, and offset=0 shows the tab starts from
            // the first page.
            assertTrue(user.requests("GET /v1/comics/rankings/daily/seinen?").single().contains("offset=0"))
        }
    }

    @Test
    fun homesShowMoreOpensTheRankingAtThatType() {
        user.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            // The bottom navigation showing means MainActivity has moved past its start-up checks.
            user.waitFor(user.text(R.string.bottom_navigation_ranking))
            // the home's daily ranking: pick the shojo tab, then its "see the ranking" button
            user.waitFor(user.text(R.string.bottom_navigation_home))
            user.scrollTo(user.text(R.string.ranking_daily_headline))
            // Picks the type on the home's own ranking tabs, which the show-more button then
            // carries over.
            user.tap("少女")
            user.scrollTo(user.text(R.string.home_today_genre_ranking_button))
            // (its click handler: a touch at its centre lands off this small screen's list)
            user.node(user.text(R.string.home_today_genre_ranking_button)).performSemanticsAction(SemanticsActions.OnClick)
            user.waitUntil { user.requests("GET /v1/comics/rankings/daily/ranking_types").isNotEmpty() }
            // Both must hold in the same check: the picked tab is selected and its first 50 comics
            // were requested.
            user.waitUntil { selectedTab("少女") && user.requests("GET /v1/comics/rankings/daily/shojo?offset=0&limit=50").isNotEmpty() }
            user.waitFor("After-School Recipes")
            // Fails with an explicit assertion if the selection was lost after the comics arrived.
            compose.onAllNodes(hasText("少女") and isSelected()).onFirst().assertIsSelected()
        }
    }

    @Test
    fun rankingTypesThatFailToLoadShowTheNetworkErrorAndRetryLoadsThem() {
        user.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            user.waitFor(user.text(R.string.bottom_navigation_ranking))
            // Stopped after startup, so only the ranking tab's own requests fail.
            app.backend.stop()
            user.tap(user.text(R.string.bottom_navigation_ranking))
            user.waitFor(user.text(R.string.network_error_text))

            app.backend.start()
            user.tap(user.text(R.string.network_error_button_title))
            user.waitFor("Star Courier")
            // The log must show the types request, which the retry sends again.
            assertTrue(user.requests("GET /v1/comics/rankings/daily/ranking_types").isNotEmpty())
        }
    }
}
