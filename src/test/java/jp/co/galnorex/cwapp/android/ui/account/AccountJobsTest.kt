/*
 * Runs the account tab's actions end to end: AppRule's backend, a signed-up user and the account
 * tab opened through AccountAppDriver. The tests check the balance shown, hidden debug rows,
 * system settings and share intents, the cache dialog, help pages in the in-app WebView or the
 * browser, the data migration page, account deletion and the licence list. Outgoing activities are
 * read from the queue of started intents, and backend effects from its request log or from
 * UserLocalDataFacade.
 */
package jp.co.galnorex.cwapp.android.ui.account

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.ListView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.BuildConfig
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.ShadowFirebaseMessaging
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.android.ui.webview.WebViewContent
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The account tab's jobs, through the app as it starts (signed up, the account tab opened), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class)
class AccountJobsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()
    /**
     * The driver shares this compose rule, so its waits and clicks act on the same tree.
     */
    private val ui = AccountAppDriver(compose)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * Returns null once the local user data has been wiped, which the deletion test relies on.
     */
    private fun userData() = GlobalContext.get().get<UserLocalDataFacade>().userData

    @Test
    fun menuShowsTheBackendBalanceAndSevenVersionTapsOpenTheDebugScreen() {
        // userIds().single() holds because openAccount has signed up exactly one user before
        // running the hook.
        ui.openAccount { app.backend.grantCoins(app.backend.userIds().single(), paid = 1234) }.use {
            // The balance 1234 is shown with a grouping separator as "1,234".
            ui.waitFor("1,234")
            // This scrolls to the version row and clicks it, which is the first of the taps.
            ui.scrollAndClick(BuildConfig.VERSION_NAME)
            val version = ui.text(R.string.account_help_app_version)
            repeat(5) { ui.click(version) }
            // 1 + 5 = 6 taps so far, and the debug row has not appeared yet.
            assertTrue(ui.nodes(ui.text(R.string.account_debug)).fetchSemanticsNodes().isEmpty())
            ui.click(version) // the seventh
            ui.scrollAndClick(ui.text(R.string.account_debug))

            // Each debug row starts an ACTION_SEND. startedIntents drains the queue, so the second
            // single sees only the second share.
            ui.click("FCMトークン")
            val shared = ui.startedIntents().single { it.action == Intent.ACTION_SEND }
            assertEquals(ShadowFirebaseMessaging.TOKEN, shared.getStringExtra(Intent.EXTRA_TEXT))
            ui.click("ユーザーデータ")
            val user = ui.startedIntents().single { it.action == Intent.ACTION_SEND }
            assertEquals(userData()!!.accessToken, user.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun balanceLoadsAfterAnExpiredAccessTokenIsRefreshed() {
        ui.openAccount {
            app.backend.grantCoins(app.backend.userIds().single(), paid = 77)
            // Tokens are expired before launch, so the first balance request is refused and the
            // app has to refresh before 77 can appear.
            app.backend.expireAccessTokens()
        }.use {
            ui.waitFor("77")
            // The request-log entries begin with the method and path.
            assertTrue(app.backend.requestLog.any { it.startsWith("POST /v1/users/me/refresh_access_token") })
        }
    }

    @Test
    fun notificationRowOpensTheAppsSystemNotificationSettings() {
        ui.openAccount().use {
            ui.click(ui.text(R.string.account_app_settings_notification))
            val intent = ui.startedIntents().single { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS }
            // The settings intent must name this app's package in EXTRA_APP_PACKAGE.
            assertEquals(ui.app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        }
    }

    @Test
    fun cacheRowShowsTheSizeAndItsDialogClearsTheCache() {
        // The file is written inside the hook, after sign-up and before launch, so the app's cache
        // directory holds 2,500,000 bytes when the tab opens.
        val cached = File(ui.app.cacheDir, "images/page.bin")
        ui.openAccount {
            cached.parentFile!!.mkdirs()
            cached.writeBytes(ByteArray(2_500_000))
        }.use {
            ui.scrollTo(ui.text(R.string.account_app_settings_cache))
            // the platform's count of the app's cache (StorageManager): Robolectric's is always 0
            ui.waitFor("%.1f MB".format(0.0))
            ui.click(ui.text(R.string.account_app_settings_cache))
            ui.waitFor(ui.text(R.string.account_cache_dialog))
            ui.click(ui.text(R.string.delete))
            ui.waitGone(ui.text(R.string.account_cache_dialog))
            // The deletion is checked on the file itself, since the shown size is 0.0 MB both
            // before and after.
            assertFalse(cached.exists())
            ui.waitFor("%.1f MB".format(0.0))
        }
    }

    @Test
    fun faqOpensInTheInAppWebViewWithTheInquiryAndUserIds() {
        ui.openAccount().use { scenario ->
            ui.scrollAndClick(ui.text(R.string.account_help_faq))
            val user = userData()!!
            idleUntil { ui.webView(scenario) != null }
            // The expected URL is built with the same helper the app uses, from the FAQ URL with
            // the inquiry and user ids and null as the last argument.
            val expected = WebViewContent.appendFaqQuery(WebViewContent.FAQ, user.inquiryId, user.id, null)
            assertEquals(expected, shadowOf(ui.webView(scenario)).lastLoadedUrl)
            // This also checks that the built URL really carries both ids as query parameters.
            assertTrue(expected.contains("inquiry_id=${user.inquiryId}") && expected.contains("user_id=${user.id}"))
            // The FAQ must stay in the app: no ACTION_VIEW went to a browser.
            assertTrue(ui.startedIntents().none { it.action == Intent.ACTION_VIEW })
        }
    }

    @Test
    fun legalPagesOffTheAllowedHostsGoToTheBrowser() {
        ui.openAccount().use { scenario ->
            ui.scrollAndClick(ui.text(R.string.account_help_privacy_policy))
            // The privacy policy goes to the browser, and no WebView is created for it.
            val intent = ui.startedIntents().single { it.action == Intent.ACTION_VIEW }
            assertEquals(Uri.parse(WebViewContent.PRIVACY_POLICY.url), intent.data)
            assertNull(ui.webView(scenario))

            ui.scrollAndClick(ui.text(R.string.account_help_terms_and_conditions))
            idleUntil { ui.webView(scenario) != null }
            // Terms and conditions, by contrast, open in the in-app WebView.
            assertEquals(WebViewContent.TERMS_AND_CONDITIONS.url, shadowOf(ui.webView(scenario)).lastLoadedUrl)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real glyph widths, to tap the link inside the text
    fun contentLicensingPageShowsTheTextAndItsLinkOpensTheBrowser() {
        ui.openAccount().use {
            ui.scrollAndClick(ui.text(R.string.account_help_consent))
            val link = WebViewContent.CONTENT_LICENSING.url
            ui.waitFor(link, substring = true)
            val node = ui.nodes(link, substring = true).onFirst()
            val layouts = mutableListOf<TextLayoutResult>()
            // The GetTextLayoutResult action fills the list with the text's layout, giving glyph
            // positions for the tap.
            node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            val text = layouts.single().layoutInput.text.text
            // The offset 3 characters into the last occurrence of the link lands the tap on a
            // glyph inside the link, rather than on its edge.
            val box = layouts.single().getBoundingBox(text.lastIndexOf(link) + 3)
            node.performTouchInput { click(box.center) }
            compose.waitForIdle()
            val intent = ui.startedIntents().single { it.action == Intent.ACTION_VIEW }
            assertEquals(Uri.parse(link), intent.data)
        }
    }

    @Test
    fun dataMigrationShowsTheInquiryIdCopiesItAndOpensTheRequestForm() {
        ui.openAccount().use { scenario ->
            ui.scrollAndClick(ui.text(R.string.account_help_migrating_data))
            // The migration page shows the stored inquiry id, which must be non-null here.
            val inquiryId = userData()!!.inquiryId!!
            ui.waitFor(inquiryId)
            ui.click(ui.text(R.string.migration_data_copy))
            val clipboard = ui.app.getSystemService(ClipboardManager::class.java)!!
            // The copy button must put exactly the inquiry id into the clipboard's first item.
            assertEquals(inquiryId, clipboard.primaryClip!!.getItemAt(0).text.toString())
            ui.waitFor(ui.text(R.string.migration_data_copied))

            ui.click(ui.text(R.string.migration_data_request_form))
            idleUntil { ui.webView(scenario) != null }
            assertEquals(WebViewContent.MIGRATION_DATA_REQUEST.url, shadowOf(ui.webView(scenario)).lastLoadedUrl)
        }
    }

    @Test
    fun deleteAccountDeletesTheUserWipesLocalDataAndReturnsToTheTutorial() {
        ui.openAccount().use {
            ui.scrollAndClick(ui.text(R.string.account_help_account_delete))
            ui.waitFor(ui.text(R.string.account_delete_caution))
            ui.scrollAndClick(ui.text(R.string.account_delete)) // the button (the top bar has the same title)
            // scrollAndClick above clicked the first match, the top-bar title. onLast reaches the
            // button, which comes later in tree order.
            ui.nodes(ui.text(R.string.account_delete)).onLast().performClick()
            ui.waitFor(ui.text(R.string.account_delete_dialog_delete))
            ui.click(ui.text(R.string.account_delete_dialog_delete))

            // Deletion returns the app to the tutorial's start screen.
            ui.waitFor(ui.text(R.string.tutorial_start))
            // The trailing space makes the entry match the path /v1/users exactly, not longer
            // paths beginning with it.
            assertTrue(app.backend.requestLog.any { it.startsWith("DELETE /v1/users ") })
            // The local user data has been wiped.
            assertNull(userData())
        }
    }

    @Test
    fun openSourceLicencesRowStartsTheLicenceListOfTheBuildsLibraries() {
        ui.openAccount().use {
            ui.scrollAndClick(ui.text(R.string.account_help_right))
            val intent = ui.startedIntents().single { it.component?.className == OssLicensesMenuActivity::class.java.name }

            // The activity is built with the started intent, so it receives the same extras as the
            // app sent, and setup runs it to the resumed state.
            val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, intent).setup().get()
            assertEquals(ui.text(R.string.account_help_right), licences.title)
            val list = licences.window.decorView.findViewById<android.view.View>(android.R.id.content)
                .let { (it as android.view.ViewGroup).getChildAt(0) as ListView }
            val names = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
            // Only a few known names are checked, so new libraries in the build do not break the
            // test.
            assertTrue(names.containsAll(listOf("Jetpack Compose", "Koin", "Ktor")))
        }
    }
}
