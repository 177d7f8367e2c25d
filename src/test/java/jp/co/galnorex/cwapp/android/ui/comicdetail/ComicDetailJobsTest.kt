/*
 * Exercises a comic's detail page opened by deep link: each test signs up, then opens one or more
 * ActivityScenarios through ComicJobsDriver and waits on the compose tree and on the backend's
 * request log. The checks cover what the page renders from the backend data, the follow and
 * unfollow round trip as the backend records it, the share chooser the page starts, and that an
 * episode list's sort order survives separate launches for one comic while other comics keep the
 * default. Launches are closed with use, so a later openComic starts a fresh activity that reloads
 * from the backend.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import android.Manifest
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Comic detail, follow/unfollow, episode list and share, from a deep link into the app against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class, qualifiers = "w360dp-h1400dp")
class ComicDetailJobsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * The driver only stores app and compose here and reads them when its methods run, so the rule
     * chain has already set both up by the time a test calls it.
     */
    private val driver = ComicJobsDriver(app, compose)
    /**
     * Thin forwards to the driver so the tests read as plain steps; the context is looked up again
     * on each access.
     */
    private val context get() = driver.context
    private fun text(id: Int, vararg args: Any) = driver.text(id, *args)
    private fun waitFor(text: String, substring: Boolean = false) = driver.waitFor(text, substring)
    private fun click(text: String) = driver.click(text)
    private fun top(text: String) = driver.top(text)
    private fun waitForRequest(prefix: String) = driver.waitForRequest(prefix)
    private fun signUp() = driver.signUp()
    private fun openComic(comicId: String) = driver.openComic(comicId)

    /** The episode list of the comic on screen, from the detail page's footer, its first page loaded. */
    private fun openEpisodeList(count: Int) {
        // The footer's label embeds the episode count, so count must be the comic's real total;
        // waiting for the label of the last episode shows that the first page has loaded and
        // contains it.
        click(text(R.string.episodes_count, count))
        waitFor(text(R.string.episode_list_sort_asc))
        waitFor("第${count}話")
    }

    @Test
    fun comicDetailShowsTheComicItsEpisodesAndTheInfoSheet() {
        signUp()
        openComic("103").use {
            waitFor("Clockwork Dragoon")
            waitFor("Ken Kurogane", substring = true)
            waitFor("第1話")
            // Comic 103 must report 8 episodes in the footer label.
            waitFor(text(R.string.episodes_count, 8))
            click(text(R.string.comic_detail_info_btn))
            waitFor("Mecha knights defend the last floating city.")
            waitFor("Night Press")
            waitFor("Completed")
            // Tapping a genre chip in the info sheet leaves the sheet for that genre's comic list.
            click("Mecha")
            // the comics list of that genre: loaded from the backend, the sheet gone
            waitFor("Ken Kurogane(作者)")
            waitForRequest("GET /v1/comics?genre3_id=g3-mecha")
            // The sheet's description must vanish within 5 seconds, which shows the sheet closed
            // rather than the list opening beneath it.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Mecha knights defend the last floating city.").fetchSemanticsNodes().isEmpty() }
            waitFor("Clockwork Dragoon")
        }
    }

    @Test
    fun followAndUnfollowAComic() {
        signUp()
        openComic("102").use { scenario ->
            waitFor("After-School Recipes")
            // Following shows a toast, sends a POST that the backend answers with 204, and
            // requests the notification permission; the three checks below cover each in turn.
            compose.onAllNodesWithContentDescription("フォロー追加アイコン").onFirst().performClick()
            waitFor(text(R.string.comic_detail_add_follow_toast_desc))
            waitForRequest("POST /v1/users/me/follow_comics -> 204")
            // onActivity runs with the launched activity, whose shadow records the last permission
            // request; exactly POST_NOTIFICATIONS must have been asked for.
            scenario.onActivity { activity ->
                val asked = shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList()
                assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked)
            }
        }
        // the backend keeps it: a fresh detail page shows the comic as followed, with the unfollow button (its check icon)
        openComic("102").use {
            // On a new launch the followed state can only come from the backend, since the
            // previous activity has been closed.
            waitFor(text(R.string.comic_detail_add_follow_toast_desc))
            // No add-follow icon may remain, so the button must be in its following state.
            assertTrue(compose.onAllNodesWithContentDescription("フォロー追加アイコン").fetchSemanticsNodes().isEmpty())
            // Only clickable nodes carrying the following description match, so a non-clickable
            // node with the same description is skipped.
            compose.onAllNodes(hasClickAction() and hasContentDescription("フォロー中")).onFirst().performClick()
            waitFor(text(R.string.comic_detail_remove_follow_toast_desc))
            // The unfollow is a DELETE that passes the comic id as a query parameter.
            waitForRequest("DELETE /v1/users/me/follow_comics?comic_ids=102 -> 204")
        }
    }

    @Test
    fun shareHandsTheTitleLabelAndShareUrlToTheShareSheet() {
        signUp()
        openComic("103").use {
            waitFor("Clockwork Dragoon")
            compose.onAllNodesWithContentDescription("シェア").onFirst().performClick()
            // The application's shadow returns the next intent started through Robolectric and
            // removes it from the queue, so it can be read only once.
            val chooser = shadowOf(context).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser carries the actual SEND intent in EXTRA_INTENT; the !! fails the test if
            // it is absent.
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            // The shared text joins the title, the label name and a share URL built from the
            // backend's base URL and the comic's slug.
            assertEquals(
                "「Clockwork Dragoon」(Night Press)を読んでいます ${app.backend.baseUrl}/share/comics/clockwork-dragoon",
                send.getStringExtra(Intent.EXTRA_TEXT),
            )
        }
    }

    @Test
    fun episodeListKeepsItsSortOrderPerComic() {
        signUp()
        openComic("103").use {
            openEpisodeList(8)
            // A smaller y means higher on screen; if either label is missing, top returns NaN, the
            // comparison is false and the assertion fails.
            assertTrue("ascending first", top("第1話") < top("第8話"))
            click(text(R.string.episode_list_sort_desc))
            // The list reorders asynchronously, so it is polled until episode 8 sits above episode
            // 1.
            compose.waitUntil(5_000) { top("第8話") < top("第1話") }
        }
        // re-opened, the comic's episodes keep the descending order; another comic's list stays ascending
        openComic("103").use {
            openEpisodeList(8)
            // The new launch must restore the descending choice made for comic 103.
            assertTrue("descending kept", top("第8話") < top("第1話"))
        }
        openComic("101").use {
            openEpisodeList(6)
            // Comic 101 has 6 episodes and its order was never changed, so it opens ascending.
            assertTrue("ascending elsewhere", top("第1話") < top("第6話"))
        }
    }
}
