/*
 * Checks the rental dialog offered when an episode on a comic detail page is tapped. Each test
 * signs up a new user through ComicJobsDriver, opens a comic by its code, taps an episode title
 * and checks which offer appears. Where the test accepts an offer, it waits for the rental POST in
 * the backend's request log and for the detail page to go away. A second opening of the same comic
 * then shows how the backend's rules changed the offer. Balances are read back as coinBalance
 * pairs of paid and free coins.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicJobsDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Unlocking an episode from the comic detail page: the rental dialog's branches against the stand-in backend's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class, qualifiers = "w360dp-h1400dp")
class RentalEpisodeJobsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * The driver is built from the same rule instances, so it reaches this test's backend and
     * compose tree.
     */
    private val driver = ComicJobsDriver(app, compose)
    private fun text(id: Int, vararg args: Any) = driver.text(id, *args)

    /** Taps an episode on the comic page already on screen, waiting for the dialog's [expect] text. */
    private fun tapEpisode(title: String, expect: String) {
        driver.click(title)
        // Matched as a substring, because the dialog's texts may contain more than the offer
        // string.
        driver.waitFor(expect, substring = true)
    }

    /** The detail page gave way to the viewer (the app navigates there once the rental succeeded). */
    private fun viewerOpened() = driver.waitUntilGone(text(R.string.comic_detail_info_btn))

    @Test
    fun firstTimeFreeIsOfferedOncePerComicAndOpensTheViewer() {
        driver.signUp()
        // use closes what openComic returns, so the second opening starts again from a fresh
        // launch.
        driver.openComic("102").use {
            driver.waitFor("After-School Recipes")
            tapEpisode("第3話", text(R.string.rental_episode_dialog_first_time_free))
            driver.click(text(R.string.rental_episode_dialog_first_time_free), substring = true)
            // Request-log entries have the form "METHOD path -> status", and 204 is the backend
            // accepting the rental.
            driver.waitForRequest("POST /v1/users/me/rental_episodes -> 204")
            viewerOpened()
        }
        driver.openComic("102").use {
            driver.waitFor("After-School Recipes")
            // spent for this comic: the next episode is offered for coins (none held: the insufficient-coins dialog)
            tapEpisode("第4話", text(R.string.rental_episode_dialog_need_coin, 30))
            assertFalse(driver.isShown(text(R.string.rental_episode_dialog_first_time_free), substring = true))
        }
    }

    @Test
    fun dailyFreeIsOfferedOnceADay() {
        driver.signUp()
        driver.openComic("101").use {
            driver.waitFor("Star Courier")
            tapEpisode("第3話", text(R.string.rental_episode_dialog_daily_reward))
            driver.click(text(R.string.rental_episode_dialog_daily_reward), substring = true)
            driver.waitForRequest("POST /v1/users/me/rental_episodes -> 204")
            viewerOpened()
        }
        driver.openComic("101").use {
            driver.waitFor("Star Courier")
            // used today: the next episode offers coins and the video reward, not the daily free read
            tapEpisode("第4話", text(R.string.rental_episode_dialog_daily_video_reward))
            assertFalse(driver.isShown(text(R.string.rental_episode_dialog_daily_reward), substring = true))
        }
    }

    @Test
    fun payingWithCoinsDeductsThePrice() {
        val user = driver.signUp()
        // The backend gives the new user free coins at sign-up as well. Only the paid coins are
        // granted here.
        app.backend.grantCoins(user, paid = 100)
        driver.openComic("101").use {
            driver.waitFor("Star Courier")
            tapEpisode("第6話", text(R.string.rental_episode_dialog_rental, 50))
            driver.click(text(R.string.rental_episode_dialog_rental, 50), substring = true)
            driver.waitForRequest("POST /v1/users/me/rental_episodes -> 204")
            viewerOpened()
        }
        // The pair is (paid, free): 100 paid minus the 50 price leaves 50, and the 100 free coins
        // are not touched.
        assertEquals(50 to 100, app.backend.coinBalance(user)) // the new user's free coins, which the app does not count, stay
        // the account shows the paid coins left; the history, the rental as coins spent
        ActivityScenario.launch(MainActivity::class.java).use {
            driver.click(text(R.string.bottom_navigation_account))
            // The account tab shows the paid balance, so 50 appears.
            driver.waitFor("50")
            driver.click(text(R.string.account_coin_history))
            // The coin history lists the rental as a negative amount.
            driver.waitFor("-50")
        }
    }

    @Test
    fun tooFewCoinsLeadToTheCoinShop() {
        // This is set before signUp, so the new user starts with no free coins at all.
        app.backend.initialFreeCoins = 0 // the app counts paid coins only
        val user = driver.signUp()
        app.backend.grantCoins(user, paid = 20)
        driver.openComic("101").use {
            driver.waitFor("Star Courier")
            // The episode costs 50 and the user holds 20 paid coins, so the dialog asks for coins
            // instead of offering the rental.
            tapEpisode("第6話", text(R.string.rental_episode_dialog_need_coin, 50))
            driver.click(text(R.string.insufficient_coins_dialog_purchase_coin))
            driver.waitFor(text(R.string.coin_purchase_insufficient_coins_text))
        }
        // Unchanged: following the dialog to the coin shop spends nothing.
        assertEquals(20 to 0, app.backend.coinBalance(user))
    }

    @Test
    fun videoRewardWithNoAdShowsTheVideoError() {
        val user = driver.signUp()
        driver.openComic("101").use {
            driver.waitFor("Star Courier")
            // The daily free read is used up first, so the second opening offers the video reward
            // instead.
            tapEpisode("第3話", text(R.string.rental_episode_dialog_daily_reward))
            driver.click(text(R.string.rental_episode_dialog_daily_reward), substring = true)
            driver.waitForRequest("POST /v1/users/me/rental_episodes -> 204")
            viewerOpened()
        }
        driver.openComic("101").use {
            driver.waitFor("Star Courier")
            tapEpisode("第4話", text(R.string.rental_episode_dialog_daily_video_reward))
            driver.click(text(R.string.rental_episode_dialog_daily_video_reward), substring = true)
            // Tapping the video reward ends on the video network error message, not in the viewer.
            driver.waitFor(text(R.string.video_reward_network_error_message))
        }
        // Zero paid and the initial 100 free: neither the free read nor the failed video reward
        // moved any coins.
        assertEquals(0 to 100, app.backend.coinBalance(user))
    }
}
