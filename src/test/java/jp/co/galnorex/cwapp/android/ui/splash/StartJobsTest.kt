/*
 * Covers what happens when MainActivity starts. With a signed-up user, the splash refreshes the
 * token and checks the app version before opening home. The backend's minimum version, maintenance
 * flag and account status can each redirect the start to another screen. These backend values are
 * set before launch, since the checks run as the activity starts. Results are read from the
 * compose tree, the request log, the shadow application's started activities and the shadow of a
 * WebView found among the activity's views.
 */
package jp.co.galnorex.cwapp.android.ui.splash

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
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
import jp.co.galnorex.cwapp.usecase.CheckIfNeedForceVersionUp
import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.runBlocking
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
import java.time.Instant

/**
 * The app's start against the stand-in backend: splash (token refresh, minimum version) to home, force update,
 * server maintenance and an account-status error leading to the inquiry page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class)
class StartJobsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * A getter, so each use reads the application context afresh.
     */
    private val context get() = ApplicationProvider.getApplicationContext<CwApplication>()
    private fun text(id: Int) = context.getString(id)

    /**
     * Exact match by default; substring for texts that sit inside longer formatted strings.
     */
    private fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Clicks the first exact match, with no waiting or visibility check.
     */
    private fun click(text: String) = compose.onAllNodesWithText(text).onFirst().performClick()

    /** The tutorial's own sign-up, as its genre selection runs it; gives the new user's id. */
    private fun signUp(): String {
        val koin = GlobalContext.get()
        val tutorial = koin.get<TutorialStore>()
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList()))
        idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success }
        // single() requires that this sign-up created the backend's only user. Its id is returned
        // for the account status and inquiry checks.
        return app.backend.userIds().single()
    }

    @Test
    fun splashRefreshesTheTokenChecksTheVersionAndOpensHome() {
        signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(text(R.string.bottom_navigation_account))
            val log = app.backend.requestLog
            // The whole log is the failure message. Entries carry the status after the arrow, so
            // only a refresh that returned 200 counts.
            assertTrue(log.toString(), log.any { it.startsWith("POST /v1/users/me/refresh_access_token -> 200") })
            assertTrue(log.toString(), log.any { it.startsWith("GET /v1/status/app_version -> 200") })
        }
    }

    @Test
    fun aMinimumVersionAboveTheAppsShowsTheForceUpdateDialogWhoseButtonOpensTheStore() {
        // Set above the app's version before launch, so the start-up check forces the update.
        app.backend.minimumVersion = "1.2.2"
        // a device with the Play Store, which the button's intent is addressed to
        val store = ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity")
        // Registers an activity that resolves https view intents, so the button's intent finds a
        // target and is recorded as started.
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(store)
            addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(text(R.string.force_update_title))
            click(text(R.string.force_update_button))
            // The next activity the application was asked to start, which the button's click
            // should have produced.
            val started = shadowOf(context as Application).nextStartedActivity
            assertEquals("com.android.vending", started.`package`)
            assertEquals("https://play.google.com/store/apps/details?id=jp.co.galnorex.cwapp.android", started.dataString)
        }
    }

    @Test
    fun theMinimumVersionIsComparedPartByPartAsNumbers() = runBlocking {
        // the app is 1.2.1 (BuildConfig.VERSION_NAME)
        val check = GlobalContext.get().get<CheckIfNeedForceVersionUp>()
        val forced = listOf("1.2.1", "1.2", "1.2.0.9", "1.10.0", "1.2.1.1", "2").associateWith {
            app.backend.minimumVersion = it
            check.execute(None)
        }
        assertEquals(
            mapOf("1.2.1" to false, "1.2" to false, "1.2.0.9" to false, "1.10.0" to true, "1.2.1.1" to true, "2" to true),
            forced,
        )
    }

    @Test
    fun serverMaintenanceShowsTheMaintenanceScreenWithItsWindow() {
        app.backend.maintenance = true
        // The window set here is what the maintenance screen must show.
        app.backend.maintenanceFrom = Instant.parse("2030-01-12T03:00:00Z")
        app.backend.maintenanceTo = Instant.parse("2030-01-13T03:00:00Z")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(text(R.string.maintenance_now))
            waitForText(text(R.string.maintenance_period))
            // Substring, since each date sits inside a longer formatted line.
            waitForText("2030年1月12日", substring = true)
            waitForText("2030年1月13日", substring = true)
        }
    }

    @Test
    fun aBannedAccountShowsTheUserErrorScreenWhoseButtonOpensTheInquiryPage() {
        val userId = signUp()
        // Set after sign-up but before launch, so the start-up checks see the banned status.
        app.backend.setAccountStatus(userId, "account_banned")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForText(text(R.string.user_error_suspend))
            click(text(R.string.button_contact))
            // Written inside onActivity and read by the wait condition, so it lives outside both
            // lambdas.
            var url: String? = null
            compose.waitUntil(15_000) {
                // Searches the activity's view tree on every poll, since the WebView appears only
                // after the click. It stays null until that WebView has loaded a URL.
                scenario.onActivity { url = it.window.decorView.find(WebView::class.java)?.let { w -> shadowOf(w).lastLoadedUrl } }
                url != null
            }
            assertTrue(url!!, url!!.startsWith("https://help.manga-app.example/hc/ja/"))
            // The inquiry page's URL must carry the signed-up user's id.
            assertTrue(url!!, url!!.contains("user_id=$userId"))
        }
    }
}

/** The first view of [type] in this view's tree (depth first). */
internal fun <T : View> View.find(type: Class<T>): T? = when {
    // Checks this view before its children, so an outer match wins over nested ones.
    type.isInstance(this) -> type.cast(this)
    // Children are searched in index order, each subtree fully before the next. A leaf view that
    // doesn't match gives null.
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
    else -> null
}
