/*
 * Exercises the search tab end to end: its contents from one screen request, suggestions while
 * typing, the results list on submit, the saved search history, and the error and empty cases.
 * Each test signs up through the driver, launches MainActivity and opens the tab. It then focuses
 * the field through the driver, so history and suggestions can load before typing. Assertions mix
 * what the screen shows with the backend's request log. The history test seeds words through the
 * SaveSearchWord use case before launch and checks the stored history at the end.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.usecase.SaveSearchWord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search tab from the app's start against the stand-in backend: its contents, word search, search history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class)
class SearchJobsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private val user = SearchAppDriver(app, compose)

    private fun openSearchTab() {
        user.tap(user.text(R.string.bottom_navigation_search))
        // The placeholder appears with the search bar itself, so the screen's contents may still
        // be loading.
        user.waitFor(user.text(R.string.search_bar_placeholder))
    }

    /**
     * Presses back through the activity's dispatcher, as the system back button would.
     */
    private fun ActivityScenario<MainActivity>.back() = onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /**
     * Returns the top edge, in root coordinates, of the first exact match. A smaller value means
     * higher on screen, which the history order checks rely on.
     */
    private fun top(text: String) = compose.onAllNodes(hasText(text)).onFirst().fetchSemanticsNode().boundsInRoot.top

    @Test
    fun searchScreenShowsTheTagsAndLabelsAndATagListsItsComics() {
        user.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            openSearchTab()
            // GET /v1/screens/search: its tags under the genre header, its labels under the label header
            user.waitFor(user.text(R.string.search_genre_header))
            listOf("Anime adaptation", "Completed", "New series", "Award winner").forEach { user.waitFor(it) }
            user.scrollTo(user.text(R.string.search_label_header))
            user.scrollTo("Galnorex Comics")
            // Scrolling must not request the screen again: one load serves every section.
            assertEquals(1, user.requests("GET /v1/screens/search").size)

            user.scrollTo("Award winner")
            user.tap("Award winner")
            user.waitFor("My Neighbour the Ghost")
            // single() also requires that this tap caused the only comics request so far.
            assertTrue(user.requests("GET /v1/comics?").single().contains("tag_id=t-award"))
        }
    }

    @Test
    fun typingAWordShowsSuggestionsAndSubmittingItListsTheResults() {
        user.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            openSearchTab()
            user.focusSearchField()
            user.searchField().performTextInput("sea")
            // suggestions: the first five hits of GET /v1/search/comics for the word so far
            user.waitFor("Deep Sea Library")
            // Suggestions ask for the first five hits, at offset 0, for the word typed so far.
            user.waitUntil { user.requests("GET /v1/search/comics?keyword=sea&offset=0&limit=5").isNotEmpty() }

            user.searchField().performImeAction()
            // the results list for the word (its title is the word), from the backend's search
            user.waitUntil { user.requests("GET /v1/search/comics?keyword=sea&").any { !it.contains("&limit=5&") } }
            user.waitFor("Deep Sea Library")
            // Once the results list shows, the word is visible and the placeholder is gone.
            user.waitUntil { user.shows("sea") && !user.shows(user.text(R.string.search_bar_placeholder)) }
        }
    }

    @Test
    fun historyShowsTheWordsNewestFirstAndTapDeleteAndClearAllWork() {
        user.signUp()
        // History is seeded through the use case before launch, so the screen reads it on the
        // first focus.
        val save = GlobalContext.get().get<SaveSearchWord>()
        runBlocking { save.execute(SaveSearchWord.request("ghost")) }
        Thread.sleep(1_100) // the history's time stamps count seconds
        runBlocking { save.execute(SaveSearchWord.request("mecha")) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openSearchTab()
            user.focusSearchField()
            user.waitFor(user.text(R.string.search_history))
            user.waitFor("ghost")
            user.waitFor("mecha")
            // Mecha was saved later, so it must sit higher on screen than ghost.
            assertTrue(top("mecha") < top("ghost"))

            // a tap searches the word again: the results list, and the word becomes the newest
            user.tap("ghost")
            user.waitFor("My Neighbour the Ghost")
            // The prefix ending in & matches only requests whose keyword is exactly ghost.
            assertTrue(user.requests("GET /v1/search/comics?keyword=ghost&").isNotEmpty())
            it.back()
            openSearchTab()
            Thread.sleep(1_100)
            user.focusSearchField()
            user.waitFor("mecha")
            // The tap saved ghost again with a newer stamp, so it now sits above mecha.
            assertTrue(top("ghost") < top("mecha"))

            // delete one: the second row's delete icon
            val deletes = compose.onAllNodes(hasContentDescription("delete"))
            // Rows are newest first, so index 1 is mecha's delete icon.
            deletes[1].performClick()
            user.waitUntil { !user.shows("mecha") }
            assertTrue(user.shows("ghost"))

            // clear all: the list and its header go
            user.tap(user.text(R.string.search_history_all_delete))
            user.waitUntil { !user.shows("ghost") && !user.shows(user.text(R.string.search_history)) }
            // Checks storage, not just the screen: the history use case must return no saved
            // words.
            runBlocking { assertTrue(GlobalContext.get().get<jp.co.galnorex.cwapp.usecase.GetSearchHistory>().execute(jp.co.galnorex.cwapp.usecase.None).isEmpty()) }
        }
    }

    @Test
    fun anEmptyWordIsNotSearchedAndCancelReturnsToTheContents() {
        user.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            openSearchTab()
            user.waitFor(user.text(R.string.search_genre_header))
            user.focusSearchField()
            // Submitting the empty field must not start a search.
            user.searchField().performImeAction()
            compose.waitForIdle()
            // The prefix carries no query, so it matches suggestion and result requests alike;
            // neither may have been sent.
            assertTrue(user.requests("GET /v1/search/comics").isEmpty())
            assertTrue(user.shows(user.text(R.string.search_bar_placeholder)))

            // while the field is in use the bar offers cancel: it empties the field and shows the contents again
            user.searchField().performTextInput("star")
            user.waitFor("Star Courier")
            // Cancel shows only while the field is in use; tapping it must empty the field and
            // bring back the contents.
            user.tap(user.text(R.string.search_bar_cancel))
            user.waitFor(user.text(R.string.search_genre_header))
            user.waitFor(user.text(R.string.search_bar_placeholder))
            // Cancel is gone once the field is no longer in use.
            assertFalse(user.shows(user.text(R.string.search_bar_cancel)))
        }
    }

    @Test
    fun suggestionsThatFailShowNoErrorAndCancelThenShowsTheContents() {
        user.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            openSearchTab()
            user.waitFor(user.text(R.string.search_genre_header))
            // Stopped after the contents loaded, so only the suggestion lookup fails.
            app.backend.stop()
            user.focusSearchField()
            user.searchField().performTextInput("star")
            idleUntil(2_000) { false } // the refused lookup reports its failure
            // A failed suggestion lookup must not replace the screen with the network error.
            assertFalse(user.shows(user.text(R.string.network_error_text)))

            app.backend.start()
            user.tap(user.text(R.string.search_bar_cancel))
            // the contents again, not a spinner left by the failed lookup
            user.waitFor(user.text(R.string.search_genre_header))
        }
    }

    @Test
    fun aWordWithoutHitsSaysNothingWasFoundAndSearchAgainAsksAgain() {
        user.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            openSearchTab()
            user.focusSearchField()
            user.searchField().performTextInput("zzz")
            user.searchField().performImeAction()
            user.waitFor(user.text(R.string.comics_not_found))
            // Counts the zzz requests so far, including the submit's own, so search again must add
            // at least one more.
            val before = user.requests("GET /v1/search/comics?keyword=zzz").size
            user.tap(user.text(R.string.search_again))
            user.waitUntil { user.requests("GET /v1/search/comics?keyword=zzz").size > before }
        }
    }

    @Test
    fun contentsThatFailToLoadShowTheNetworkErrorAndRetryLoadsThem() {
        user.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            user.waitFor(user.text(R.string.bottom_navigation_search))
            // Stopped once the bottom navigation shows, so the search screen's own request is the
            // one that fails.
            app.backend.stop()
            user.tap(user.text(R.string.bottom_navigation_search))
            user.waitFor(user.text(R.string.network_error_text))

            app.backend.start()
            user.tap(user.text(R.string.network_error_button_title))
            // Award winner is one of the screen's tags, so its presence means the contents loaded
            // on retry.
            user.waitFor("Award winner")
        }
    }
}
