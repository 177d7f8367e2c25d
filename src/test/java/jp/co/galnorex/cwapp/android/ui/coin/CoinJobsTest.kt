/*
 * Drives the coin screens of the running app under Robolectric: each test signs up, through
 * AccountAppDriver or by launching MainActivity after its own sign-up, then checks what the
 * screens show, what the backend logged and which state the billing notifiers hold. The rule chain
 * puts the AppRule outside the compose rule, so the app and its backend are set up before any
 * activity is launched and torn down after it. Coin grants and the coin maintenance flag are set
 * on the backend. Billing state is read from, or pushed into, notifiers resolved from the Koin
 * GlobalContext.
 */
package jp.co.galnorex.cwapp.android.ui.coin

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.android.ui.account.AccountAppDriver
import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.billing.ext.PurchaseState
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.billing.notifier.PendingItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Coin balance, shop, history and the pending coin grant, through the app against the stand-in backend; Play Billing is the real library (no store here: BILLING_UNAVAILABLE). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class)
class CoinJobsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()
    private val ui = AccountAppDriver(compose)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * Every test works with one signed-up user, so single() throws if the backend holds none or
     * several.
     */
    private fun userId() = app.backend.userIds().single()

    @Test
    fun theAppStartsPlayBillingAndTheStoreAnswersUnavailable() {
        ui.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            // No store can be reached here, so the billing client logs a connection error;
            // assertTrue fails when idleUntil reports that the line never appeared.
            assertTrue(idleUntil { ShadowLog.getLogs().any { it.msg.contains("BillingClient: CONNECTION_ERROR") } })
        }
    }

    @Test
    fun coinShopShowsTheBalanceAndTheStoresErrorWhenBillingIsUnavailable() {
        // The grant runs in the block handed to openAccount, with the id of the backend's only
        // user, so the shop has 500 paid coins to show.
        ui.openAccount { app.backend.grantCoins(userId(), paid = 500) }.use {
            ui.click(ui.text(R.string.acquire_coin))
            ui.waitFor(ui.text(R.string.account_coin_charge))
            ui.waitFor(ui.text(R.string.graphql_contact_cw_inquiry_form), substring = true)
            ui.waitFor("500")
            // The voucher list is still requested from the backend even though the store query
            // fails.
            assertTrue(app.backend.requestLog.any { it.startsWith("GET /v1/coin/vouchers") })
            // A failed product query leaves the status notifier's current value in the
            // GetProductError case; the assertion message prints the actual status when it
            // differs.
            val status = GlobalContext.get().get<BillingContract.StatusNotifier>().billingStatus.value
            assertTrue("$status", status is BillingStatus.Error.GetProductError)
        }
    }

    @Test
    fun coinShopShowsTheMaintenanceWhenTheBackendsCoinServiceIsDown() {
        ui.openAccount().use {
            // The flag is set after the account screen is open but before the shop is entered, so
            // the shop's own coin request meets the maintenance state.
            app.backend.coinMaintenance = true
            ui.click(ui.text(R.string.acquire_coin))
            ui.waitFor(ui.text(R.string.coin_purchase_maintenance_now))
            ui.waitFor(ui.text(R.string.coin_purchase_maintenance_apology_text))
        }
    }

    @Test
    fun coinHistoryListsTheBackendsEventsNewestFirstAndLoadsTheNextPage() {
        // The 25 grants carry 1001 to 1025 paid coins and are added after the user's own first
        // grant, so the newest-first list starts at +1,025.
        ui.openAccount { (1..25).forEach { app.backend.grantCoins(userId(), paid = 1000 + it) } }.use {
            ui.click(ui.text(R.string.account_coin_history))
            ui.waitFor("+1,025")
            ui.waitFor(ui.text(R.string.coin_history_granted_by_admin))
            val list = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
            list.performScrollToNode(hasText("+1,006")) // the 20th: the end of the first page
            // Reaching the 20th row must trigger the second page request at offset 20; its first
            // row is +1,005.
            assertTrue(idleUntil { app.backend.requestLog.any { it.startsWith("GET /v1/coin/histories?offset=20") } })
            ui.waitFor("+1,005")
            // +1,001 is the oldest of the 25 grants, so below it only the sign-up grant remains:
            // 26 events across two pages.
            list.performScrollToNode(hasText("+1,001"))
            list.performScrollToNode(hasText("+100")) // the new user's first grant, the oldest
        }
    }

    @Test
    fun anUnconsumedPurchaseMakesTheMainScreenOfferTheCoinGrant() {
        ui.signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            ui.waitFor(ui.text(R.string.bottom_navigation_account))
            // the seam the store's purchase query feeds (BillingServiceImpl.fetchPlayStore -> FetchStoreTask)
            val purchase = Purchase("""{"orderId":"GPA.1","productId":"coin_120","purchaseToken":"tok-1","purchaseState":0}""", "sig")
            // runBlocking makes the test thread wait until the emit has finished; the single
            // pending item wraps the purchase as PurchaseState.Purchased.
            runBlocking {
                GlobalContext.get().get<BillingContract.PendingItemNotifier>()
                    .emitPendingGrantCoinItems(listOf(PendingItem.GrantCoin.of(PurchaseState.Purchased(purchase))))
            }
            // The pending item makes the main screen ask about the coin grant, and answering yes
            // must lead to the coin charge screen.
            ui.waitFor(ui.text(R.string.coin_purchase_pending_payment_dialog))
            ui.click(ui.text(R.string.yes))
            ui.waitFor(ui.text(R.string.account_coin_charge))
        }
    }
}
