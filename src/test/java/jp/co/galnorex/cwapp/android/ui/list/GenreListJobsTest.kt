/*
 * Drives the genre list end to end under Robolectric. Each test signs up through the tutorial
 * store, launches MainActivity and reaches the list through the search tab's see-more link. It
 * then checks both what is shown and the requests the backend logged. Filters are checked by the
 * query parameters of the comics request that each tap causes.
 */
package jp.co.galnorex.cwapp.android.ui.list

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.android.ui.search.SearchAppDriver
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The genre/tag list (the search screen's "see more" of its genres) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class)
class GenreListJobsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * Built before the rules run; the driver only keeps both rules and reads them when its methods
     * are called.
     */
    private val user = SearchAppDriver(app, compose)

    /**
     * Needs a signed-up user and a launched activity. It returns only once the genre list's header
     * title is shown, so callers may look for its rows at once.
     */
    private fun openGenreList() {
        user.tap(user.text(R.string.bottom_navigation_search))
        user.waitFor(user.text(R.string.search_genre_header))
        // the genre header's "see more" (the first of the screen's two)
        user.tap(user.text(R.string.see_more))
        user.waitFor(user.text(R.string.navigation_top_header_title_genre))
    }

    @Test
    fun genreListShowsTheSectionsAndAGenreListsItsComics() {
        user.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            openGenreList()
            // GET /v1/search/tags: each section's name, then its genres or tags
            listOf("サブジャンル", "タグ", "Fantasy", "Isekai", "Mecha").forEach { user.waitFor(it) }
            // Completed lies below the first screen, so reaching it shows that the list's later
            // rows load and scroll.
            user.scrollTo("Completed")
            assertTrue(user.requests("GET /v1/search/tags").isNotEmpty())

            // a third-level genre: the comics of that genre (genre3_id), titled by it
            user.tap("Mecha")
            user.waitFor("Clockwork Dragoon")
            // single() also fails if the tap issued more than one comics request, so the list must
            // load its first page only once.
            assertTrue(user.requests("GET /v1/comics?").single().contains("genre3_id=g3-mecha"))
        }
    }

    @Test
    fun aSecondLevelGenreAndATagFilterByTheirOwnKind() {
        user.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            openGenreList()
            user.tap("Romance")
            user.waitFor("Monday Two")
            // last() picks the newest comics request, which is the one this tap caused.
            assertTrue(user.requests("GET /v1/comics?").last().contains("genre2_id=g2-romance"))
            // Back returns to the genre list so the tag further down can be tapped.
            it.onActivity { a -> a.onBackPressedDispatcher.onBackPressed() }

            user.scrollTo("New series")
            user.tap("New series")
            user.waitFor("Deep Sea Library")
            // A tag filters by tag_id, where the genres above filtered by genre2_id or genre3_id.
            assertTrue(user.requests("GET /v1/comics?").last().contains("tag_id=t-new"))
        }
    }

    @Test
    fun sectionsThatFailToLoadShowTheNetworkErrorAndRetryLoadsThem() {
        user.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            user.tap(user.text(R.string.bottom_navigation_search))
            user.waitFor(user.text(R.string.search_genre_header))
            // Stopped only after the search screen has loaded, so just the genre list's own
            // request fails.
            app.backend.stop()
            user.tap(user.text(R.string.see_more))
            user.waitFor(user.text(R.string.network_error_text))

            app.backend.start()
            // The backend is started before the retry, so the retried request succeeds and the
            // list appears.
            user.tap(user.text(R.string.network_error_button_title))
            user.waitFor("Mecha")
        }
    }
}
