/*
 * Reacts to the current billing status. Running marks the screen as processing. Each completed
 * outcome logs a tracker event, shows a snackbar if processing was under way, then clears the
 * flag. A perfect purchase also reports the coins earned and reloads the store according to the
 * screen mode. Other statuses do nothing.
 */
package app.coin.purchase

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.adjust.AdjustEventTracker
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseState
import jp.co.galnorex.cwapp.android.ui.coin.purchase.VoucherMergedBillingItem
import jp.co.galnorex.cwapp.billing.ext.getProductId
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseActionCreator
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseMode
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseStore
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import kotlin.Lazy

suspend fun CoinPurchaseEffects(
    processingState: MutableState<Boolean>,
    screenName: String,
    entryPoint: String,
    headLine: EpisodeHeadLineModel?,
    store: CoinPurchaseStore,
    binder: MainScreenBinder,
    context: Context,
    billingStatusState: State<BillingStatus>,
    vouchersState: State<List<VoucherMergedBillingItem>>,
    trackerLazy: Lazy<FirebaseEventTracker>,
    screenState: State<CoinPurchaseState>,
    creatorLazy: Lazy<CoinPurchaseActionCreator>,
) {
    when (val status = billingStatusState.value) {
        is BillingStatus.Running ->
            processingState.value = true

        is BillingStatus.Completed.Perfectly -> {
            // Matches the purchased product id against the loaded vouchers; if none matches, item
            // is null and the event below reports 0 coins.
            val item = vouchersState.value.find {
                it.voucher.productId == status.details.getProductId()
            }
            trackerLazy.value.earnVirtualCurrency(
                episodeId = headLine?.code,
                episodeTitle = headLine?.title,
                eventLabel = screenName,
                virtualCurrencyName = FirebaseEventEnums.VirtualCurrencyName.PAID,
                value = item?.voucher?.totalCoin() ?: 0
            )

            // Adjust is notified only when the matched voucher has a price and that price carries
            // a currency code; otherwise nothing is sent there.
            item?.productPrice?.let { price ->
                price.currencyCode?.run {
                    AdjustEventTracker.earnVirtualCurrency(productDetail = price)
                }
            }

            // NORMAL mode only reloads; any other mode, such as INSUFFICIENT, also recalculates
            // coins for the episode, so headLine must be non-null there or the !! throws.
            when (screenState.value.mode) {
                CoinPurchaseMode.NORMAL -> {
                    store.dispatch(creatorLazy.value.load())
                }

                else -> {
                    store.dispatch(creatorLazy.value.loadAndCalculateCoins(episode = headLine!!))
                }
            }

            // The snackbar appears only while processingState is still true, as Running sets it;
            // clearing it afterwards means a repeated completion shows no second snackbar.
            if (processingState.value) {
                binder.showSnackbar(context.getString(R.string.coin_purchase_perfectly))
            }

            processingState.value = false
        }

        is BillingStatus.Completed.Cancelled -> {
            // Logs the product id with the user's paid coin balance, or 0 when no balance is
            // loaded; PendingPayment below follows the same pattern.
            trackerLazy.value.coinshopPurchaseCanceled(
                voucherId = status.details.getProductId(),
                userCoin = screenState.value.coinBalance?.paid ?: 0,
            )
            if (processingState.value) {
                binder.showSnackbar(context.getString(R.string.coin_purchase_cancelled))
            }
            processingState.value = false
        }

        is BillingStatus.Completed.PendingPayment -> {
            trackerLazy.value.coinshopPurchasePending(
                voucherId = status.details.getProductId(),
                userCoin = screenState.value.coinBalance?.paid ?: 0,
            )
            if (processingState.value) {
                binder.showSnackbar(context.getString(R.string.coin_purchase_pending_payment))
            }
            processingState.value = false
        }

        else -> {}
    }
}
