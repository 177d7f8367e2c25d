/*
 * Checks that the My comics tab shows what the backend holds for the signed-up user: a comic
 * followed elsewhere in the app, and an episode rented through a daily video reward. The @Before
 * method grants the notification permission and drives the tutorial store to a successful sign-up,
 * so each test launches MainActivity with one user already on the backend. The follow test calls
 * the FollowComic use case on a background thread, and the tab then has to reflect the follow. For
 * that, the test relies on the main looper being run while it waits.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria

import android.Manifest
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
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
import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.usecase.FollowComic
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/** The My comics tab: the followed comics (followed on a comic's page meanwhile) and the rented episodes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class, qualifiers = "w400dp-h2400dp")
class MyComicsJobsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<CwApplication>()
    private fun text(id: Int) = context.getString(id)

    @Before
    fun signUp() {
        // Granted before sign-up, so the app finds the notification permission already held.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val koin = GlobalContext.get()
        val tutorial = koin.get<TutorialStore>()
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList()))
        // Blocks until sign-up succeeds, so the backend holds the user before any launch.
        idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success }
    }

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits before tapping, so that onFirst never meets a node that has not been composed yet.
     */
    private fun tap(text: String) {
        waitForText(text)
        compose.onAllNodesWithText(text).onFirst().performClick()
    }

    @Test
    fun aComicFollowedElsewhereAppearsInTheFollowedList() {
        ActivityScenario.launch(MainActivity::class.java).use {
            tap(text(R.string.bottom_navigation_my_comics))
            // A new user follows nothing, so the empty text shows; visiting the tab while it is
            // empty means its later content must come from an update after the follow.
            waitForText(text(R.string.my_comic_follow_nothing_text1))
            tap(text(R.string.bottom_navigation_home))
            // This comic's title on home shows that the catalogue has loaded before the follow.
            waitForText("Monday Two")

            // what a comic's page runs when its follow button is tapped
            val followed = AtomicBoolean(false)
            // The use case runs in runBlocking on its own thread, leaving the main looper free for
            // idleUntil to run; the flag is set only after execute returns, so if execute throws
            // it stays false and check fails.
            thread { runBlocking { GlobalContext.get().get<FollowComic>().execute(ComicModel.of("106")) }; followed.set(true) }
            // (the main looper runs meanwhile: the follow is announced to the My comics store on it)
            check(idleUntil { followed.get() })

            // Back on the tab, the followed comic must appear and the empty text must disappear
            // within 5 seconds.
            tap(text(R.string.bottom_navigation_my_comics))
            waitForText("Monday Two")
            compose.waitUntil(5_000) {
                compose.onAllNodesWithText(text(R.string.my_comic_follow_nothing_text1)).fetchSemanticsNodes().isEmpty()
            }
        }
    }

    @Test
    fun aRentedEpisodeAppearsInTheRentalList() {
        // The only user, created by the @Before sign-up.
        val user = app.backend.userIds().single()
        // The rental is granted on the backend before launch, so the tab's first load already
        // includes it.
        app.backend.grantDailyVideoReward(user, "101003")
        ActivityScenario.launch(MainActivity::class.java).use {
            tap(text(R.string.bottom_navigation_my_comics))
            // The second entry of the tab titles array selects the rental list.
            tap(context.resources.getStringArray(R.array.my_comic_tab)[1])
            waitForText("Star Courier")
            waitForText("第3話")
            // The expiry caption shows that the episode is listed as a rental.
            waitForText(text(R.string.my_comic_expire_at_text))
        }
    }
}
