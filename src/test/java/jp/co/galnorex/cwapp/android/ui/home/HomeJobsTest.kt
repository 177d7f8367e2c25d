/*
 * Walks the home tab and the lists it opens. Each test starts with the tutorial's sign-up and a
 * MainActivity launch that waits until the new-arrivals section is shown. When a test needs more
 * comics or labels than the default data, extras are added to the backend before the launch. Waits
 * go through until, which idles the main looper on every poll; on a timeout it prints the screen's
 * texts and the request log, then rethrows. Request checks filter the backend's log by GET path
 * prefix, so counts include every call the screens made. One paging test shrinks the 6000 dp tall
 * screen to 800 dp, so rows must be scrolled into view.
 */
package jp.co.galnorex.cwapp.android.ui.home

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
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

/**
 * Home and the lists it opens, through the app from MainActivity against the stand-in backend (after the tutorial):
 * the tabs, the home feed, its genre ranking, the recommended list, comic lists with paging and the label list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class, qualifiers = "w400dp-h6000dp")
class HomeJobsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<CwApplication>().getString(id)

    /**
     * Any match in the merged tree counts.
     */
    private fun waitFor(matcher: SemanticsMatcher) = until { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for [condition], running the main looper meanwhile (the app's stores run on it). */
    private fun until(condition: () -> Boolean) = try {
        // Each poll first drains the tasks queued on the main looper and then checks the
        // condition, for up to 15 seconds.
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
    } catch (e: Throwable) {
        println("== texts: " + compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { n -> n.config[SemanticsProperties.Text].map { it.text } })
        println("== requests: " + app.backend.requestLog.joinToString("\n  "))
        throw e
    }

    /** The home list (or another vertical list) of the screen. */
    private val verticalList = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    private fun waitForText(text: String) = waitFor(hasText(text))

    /** A comic title (shown after its badge icon). */
    private fun waitForComic(title: String) = waitFor(hasText(title, substring = true))
    private fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    private fun click(text: String) = compose.onAllNodesWithText(text).onFirst().performClick()

    /** The "もっと見る" link next to the section title [title]. */
    private fun seeMore(title: String) = hasText(text(R.string.see_more)) and hasClickAction() and hasAnySibling(hasText(title))

    /**
     * Only GET entries count, matched by path and query prefix; each entry keeps its " -> status"
     * suffix, as the exact-match assertions show.
     */
    private fun requests(prefix: String) = app.backend.requestLog.filter { it.startsWith("GET $prefix") }

    /**
     * count is a minimum, so extra requests never fail the wait.
     */
    private fun waitForRequest(prefix: String, count: Int = 1) =
        until { requests(prefix).size >= count }

    /** The tutorial's own sign-up (with [categories] chosen), then the app from its launcher activity, on home. */
    private fun launchHome(categories: List<ComicCategoryModel> = emptyList()): ActivityScenario<MainActivity> {
        val koin = GlobalContext.get()
        val tutorial = koin.get<TutorialStore>()
        // startApp takes the preferred categories, and the home request later carries them as its
        // categories query.
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(categories))
        idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success }
        // The launch happens only after sign-up has succeeded; the new-arrivals header shows that
        // home has rendered.
        return ActivityScenario.launch(MainActivity::class.java).also {
            waitForText(text(R.string.home_new_arrival_comics_group_name))
        }
    }

    @Test
    fun bottomNavigationSwitchesTabsAndReselectingHomePopsToItsRoot() {
        app.backend.addCatalogueExtras(comics = 12)
        launchHome().use {
            click(text(R.string.bottom_navigation_ranking))
            // The tab switch is confirmed by the ranking tab's own request rather than by a text.
            waitForRequest("/v1/comics/rankings/daily/ranking_types")
            click(text(R.string.bottom_navigation_home))
            waitFor(seeMore(text(R.string.home_recommendation_header)))
            // down to the recommended list, then the selected tab again
            compose.onNode(seeMore(text(R.string.home_recommendation_header))).performClick()
            waitForText(text(R.string.recommended_list_title))
            // Tapping home again while it is selected must pop the recommended list and return to
            // home's root.
            click(text(R.string.bottom_navigation_home))
            until { gone(text(R.string.recommended_list_title)) }
            waitForText(text(R.string.home_recommendation_header))
        }
    }

    @Test
    fun homeShowsTheBackendSectionsForThePreferredCategories() {
        launchHome(listOf(ComicCategoryModel.ROMANCE)).use {
            listOf(
                text(R.string.home_new_arrival_comics_group_name), "初回無料", text(R.string.daily_reward_comics),
                text(R.string.ranking_daily_headline), text(R.string.home_recommendation_header),
                text(R.string.home_attention_header), "Staff picks", "Completed series", text(R.string.home_label_header),
                "Night Press",
            ).forEach { waitForText(it) }
            // Exactly one home request, which carries the chosen category as categories=romance.
            assertEquals(1, requests("/v2/screens/home").size)
            assertTrue(requests("/v2/screens/home").single(), requests("/v2/screens/home").single().contains("categories=romance"))
        }
    }

    @Test
    fun pullToRefreshReloadsHome() {
        launchHome().use {
            // Swiping down on the first vertical list pulls to refresh, which must send a second
            // home request.
            compose.onAllNodes(verticalList).onFirst().performTouchInput { swipeDown() }
            waitForRequest("/v2/screens/home", 2)
            waitForText(text(R.string.home_recommendation_header))
        }
    }

    @Test
    fun aFailedHomeLoadShowsTheNetworkErrorAndReloadRecovers() {
        launchHome().use {
            // With the backend stopped the refresh fails and the network error button shows;
            // restarting it before the tap lets the reload succeed.
            app.backend.stop()
            compose.onAllNodes(verticalList).onFirst().performTouchInput { swipeDown() }
            waitForText(text(R.string.network_error_button_title))
            app.backend.start()
            click(text(R.string.network_error_button_title))
            waitForText(text(R.string.home_recommendation_header))
        }
    }

    @Test
    fun genreRankingTabsLoadEachGenreAndSeeAllOpensTheFullRanking() {
        launchHome().use {
            // The genre ranking first loads the all-genres list, and tapping a genre tab loads
            // that genre's list.
            waitForRequest("/v1/comics/rankings/daily/all")
            click("少女")
            waitForRequest("/v1/comics/rankings/daily/shojo")
            until {
                compose.onAllNodesWithText(text(R.string.home_today_genre_ranking_button)).fetchSemanticsNodes().isNotEmpty()
            }
            // The log size before the tap limits the later check to newer requests: the full
            // ranking must load the ranking types and the shojo list again.
            val before = app.backend.requestLog.size
            click(text(R.string.home_today_genre_ranking_button))
            waitForRequest("/v1/comics/rankings/daily/ranking_types")
            until { app.backend.requestLog.drop(before).any { it.startsWith("GET /v1/comics/rankings/daily/shojo") } }
        }
    }

    @Test
    fun recommendedListShowsTheRecommendationsForThePreferredCategories() {
        app.backend.addCatalogueExtras(comics = 12)
        launchHome(listOf(ComicCategoryModel.COMEDY)).use {
            waitFor(seeMore(text(R.string.home_recommendation_header)))
            compose.onNode(seeMore(text(R.string.home_recommendation_header))).performClick()
            waitForText(text(R.string.recommended_list_title))
            waitForRequest("/v1/comics/recommendation")
            // The recommendation request must carry the preferred category as categories=comedy.
            assertTrue(requests("/v1/comics/recommendation").single().contains("categories=comedy"))
            waitForComic("Extra 12")
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun newArrivalsSeeMoreLoadsPageOneThenTheNextPageAtTheEnd() {
        // The 25 extras plus the default comics give the 32 new arrivals; with pages of 20, page
        // two holds 12.
        app.backend.addCatalogueExtras(comics = 25)
        launchHome().use {
            compose.onNode(seeMore(text(R.string.home_new_arrival_comics_group_name))).performClick()
            waitForRequest("/v1/comics/new")
            waitForComic("Extra 1")
            // Page one is requested with offset 0 and limit 20, and answered with 200.
            assertEquals(listOf("GET /v1/comics/new?offset=0&limit=20 -> 200"), requests("/v1/comics/new"))
            // Scrolling to index 19, the last row of page one, must trigger the request at offset
            // 20.
            compose.onAllNodes(verticalList).onFirst().performScrollToIndex(19)
            waitForRequest("/v1/comics/new", 2)
            assertEquals("GET /v1/comics/new?offset=20&limit=20 -> 200", requests("/v1/comics/new")[1])
            // the second page joins the first: 32 rows, the last the oldest comic
            until { runCatching { compose.onAllNodes(verticalList).onFirst().performScrollToIndex(31) }.isSuccess }
            waitForComic("Clockwork Dragoon")
            // The pause and idle give any third page request time to reach the log before the
            // count; a page of 12 out of 20 must end the paging.
            Thread.sleep(300)
            compose.waitForIdle()
            // 32 comics: the second page had 12, so there is no third
            assertEquals(2, requests("/v1/comics/new").size)
        }
    }

    @Test
    fun labelListShowsAllLabelsAndATapOpensTheLabelPage() {
        // The label list must reach the last extra label, Extra Label 12.
        app.backend.addCatalogueExtras(labels = 12)
        launchHome().use {
            compose.onNode(seeMore(text(R.string.home_label_header))).performClick()
            waitForRequest("/v1/labels")
            waitForText("Extra Label 12")
            // Tapping a label in the list opens its page, which is requested by id 2.
            click("Night Press")
            waitForRequest("/v1/screens/labels/2")
        }
    }
}
