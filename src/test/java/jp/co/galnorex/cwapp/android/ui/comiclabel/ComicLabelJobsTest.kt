/*
 * Opens a label's page two ways, by tapping it on the search tab and through a deep link carrying
 * its code, then checks the page's header, its follow button and its announcement list against the
 * backend. The @Before method grants the notification permission and drives the tutorial store to
 * a successful sign-up, so each test launches MainActivity with one user already on the backend.
 * The follower count is read from the header by its position before the follower caption. The
 * backend's request log confirms which endpoints the screens called, including the second
 * announcement page at offset 20.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The label page (by id from the search tab, by code from a deep link), its follow button, and its announcements. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class, qualifiers = "w400dp-h2400dp")
class ComicLabelJobsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<CwApplication>()

    @Before
    fun signUp() {
        // Granted before sign-up, so the app finds POST_NOTIFICATIONS already held whenever a test
        // follows.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val koin = GlobalContext.get()
        val tutorial = koin.get<TutorialStore>()
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList()))
        // Blocks until the tutorial's sign-up has succeeded, so every test starts with a user on
        // the backend.
        idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success }
    }

    /**
     * Both waits are plain compose polls of up to 15 seconds; on a timeout they throw
     * ComposeTimeoutException without listing the screen.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForDescription(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithContentDescription(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** The number drawn next to "フォロワー" in the label header. */
    private fun followerCount(): String {
        // Finds the follower caption in the unmerged tree, climbs to its parent and collects, in
        // order, the texts of all the parent's children.
        val texts = compose.onAllNodesWithText(context.getString(R.string.label_follower), useUnmergedTree = true).onFirst()
            .onParent().onChildren().fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        // The count must be composed immediately before the caption: for the texts ["12", caption]
        // this returns "12".
        return texts[texts.indexOf(context.getString(R.string.label_follower)) - 1]
    }

    /**
     * The launch intent for the label deep link, addressed to MainActivity, with the label's code
     * as the last path segment.
     */
    private fun labelLink(code: String) =
        Intent(context, MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://reader.example/label/$code"))

    @Test
    fun labelPageByIdFromTheSearchTab() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(context.getString(R.string.bottom_navigation_search))
            compose.onAllNodesWithText(context.getString(R.string.bottom_navigation_search)).onFirst().performClick()
            // The search tab lists the label by name, and the tap opens its page by id, label 1,
            // as the request log then shows.
            waitForText("Galnorex Comics")
            compose.onAllNodesWithText("Galnorex Comics").onFirst().performClick()
            waitForText("いま読みたい、すべてがある。")
            // The new user has not followed the label, and the header must show zero followers.
            assertEquals("0", followerCount())
            assertTrue(app.backend.requestLog.any { it.startsWith("GET /v1/screens/labels/1") })
            // its sections: new arrivals and the notices
            waitForText(context.getString(R.string.label_latest_comics_header))
            // The notices sit below the first screen, so the list is scrolled to that section's
            // item key before its first notice is awaited.
            compose.onAllNodes(hasScrollToKeyAction()).onFirst().performScrollToKey("labelNotice")
            waitForText("Galnorex Comics news #1")
        }
    }

    @Test
    fun labelPageByCodeFromADeepLinkFollowsAndUnfollows() {
        ActivityScenario.launch<MainActivity>(labelLink("night-press")).use {
            waitForText("Stories for after dark.")
            // The label reached by code also starts at zero followers.
            assertEquals("0", followerCount())

            waitForDescription("フォロー追加アイコン")
            compose.onAllNodesWithContentDescription("フォロー追加アイコン").onFirst().performClick()
            // the following mark takes the button's place, the backend keeps the follow, the count follows it
            waitForDescription("フォロー中")
            // Log entries end with the response status, so "-> 2" accepts any 2xx answer.
            compose.waitUntil(5_000) { app.backend.requestLog.any { it.startsWith("POST /v1/users/me/follow_comic_labels -> 2") } }
            // The header count is polled, since it updates only after the follow has been handled.
            compose.waitUntil(5_000) { followerCount() == "1" }

            compose.onAllNodesWithContentDescription("フォロー中").onFirst().performClick()
            waitForDescription("フォロー追加アイコン")
            // The unfollow sends a DELETE for label id 2, the label behind the code in the link.
            compose.waitUntil(5_000) {
                app.backend.requestLog.any { it.startsWith("DELETE /v1/users/me/follow_comic_labels?comic_label_ids=2 -> 2") }
            }
            compose.waitUntil(5_000) { followerCount() == "0" }
        }
    }

    @Test
    fun labelAnnouncementsPageAndOpenOne() {
        // 25 notices: the label page shows 4 and "see more", the list pages by 20
        app.backend.addAnnouncements("3", 23, url = "https://reader.example/news/3")
        ActivityScenario.launch<MainActivity>(labelLink("ribbon-gate")).use {
            waitForText("Love, drama and a little magic.")
            compose.onAllNodes(hasScrollToKeyAction()).onFirst().performScrollToKey("labelNotice")
            waitForText("Ribbon Gate news #1")
            // See more opens the full announcement list, whose first page ends at notice 20.
            compose.onAllNodesWithText(context.getString(R.string.see_more)).onFirst().performClick()

            waitForText("Ribbon Gate news #20")
            // Scrolling to the item keyed n3-20, the last of page one, must trigger the request at
            // offset 20.
            compose.onAllNodes(hasScrollToKeyAction()).onFirst().performScrollToKey("n3-20")
            compose.waitUntil(15_000) { app.backend.requestLog.any { it.startsWith("GET /v1/labels/3/announcements?offset=20") } }
            waitForText("Ribbon Gate news #21")
            // n3-25 is the last key once the second page of 5 has been appended.
            compose.onAllNodes(hasScrollToKeyAction()).onFirst().performScrollToKey("n3-25")
            waitForText("Ribbon Gate news #25")

            compose.onAllNodesWithText("Ribbon Gate news #25").onFirst().performClick()
            // Tapping a notice opens it; the wait passes once a single node shows its title and
            // the neighbouring #24 is gone, meaning the list has left the screen.
            compose.waitUntil(15_000) {
                compose.onAllNodesWithText("Ribbon Gate news #25").fetchSemanticsNodes().size == 1 &&
                    compose.onAllNodesWithText("Ribbon Gate news #24").fetchSemanticsNodes().isEmpty()
            }
        }
    }
}
