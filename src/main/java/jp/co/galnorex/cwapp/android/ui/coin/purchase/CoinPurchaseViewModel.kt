/*
 * Backs the coin purchase screen with state flows for the voucher-merged product list, its loaded
 * flag, pending grant-coin items, billing status and a busy flag. Each action launches a coroutine
 * in viewModelScope and hands this view model to a task or to CoinPurchaseEffects, which work
 * through its internal flows and collaborators, while the view only observes. The busy flag joins
 * the notifier's billing status with a local processing flag that is set around a purchase
 * request.
 */
package jp.co.galnorex.cwapp.android.ui.coin.purchase

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coin.purchase.CoinPurchaseEffects
import app.coin.purchase.ConsumeGrantCoinsTask
import app.coin.purchase.ConsumeSinglePurchaseTask
import app.coin.purchase.InitBillingNotifierTask
import app.coin.purchase.IsBusyPredicate
import app.coin.purchase.LoadVoucherMergedBillingTask
import app.coin.purchase.PurchaseSingleItemTask
import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.billing.notifier.PendingItem
import jp.co.galnorex.cwapp.model.VoucherModel
import jp.co.galnorex.cwapp.util.user.UserData
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CoinPurchaseViewModel(
    internal val _billingPresenter: BillingContract.Presenter,
    internal val _billingNotifier: BillingContract.StatusNotifier,
    private val _pendingItemNotifier: BillingContract.PendingItemNotifier,
    private val _userDataFacade: UserLocalDataFacade
) :
    ViewModel() {

    /**
     * Starts empty; the UI sees the list through voucherMergedBillingItem, a read-only view of
     * this same flow.
     */
    internal val _mutableVoucherMergedBilling =
        MutableStateFlow<List<VoucherMergedBillingItem>>(emptyList())

    val voucherMergedBillingItem: StateFlow<List<VoucherMergedBillingItem>> = _mutableVoucherMergedBilling

    internal val _mutableVoucherLoaded = MutableStateFlow(false)

    val voucherLoaded = _mutableVoucherLoaded

    // Re-emits the pending items whenever the voucher list changes
    val pendingGrantCoinItems: StateFlow<List<PendingItem.GrantCoin>> =
        combine(
            voucherMergedBillingItem,
            _pendingItemNotifier.pendingGrantCoinItems
        ) { _, items -> items }
            .stateIn(
                viewModelScope, SharingStarted.WhileSubscribed(5000), _pendingItemNotifier
                    .pendingGrantCoinItems.value
            )

    /**
     * Runs CoinPurchaseEffects with no purchase, while forceConsumeErrorPurchase passes one
     * specific purchase and its details.
     */
    fun fetchPendingItems() {
        viewModelScope.launch {
            CoinPurchaseEffects(this@CoinPurchaseViewModel)
        }
    }

    fun forceConsumeErrorPurchase(
        purchase: Purchase,
        details: BillingDetails,
    ) {
        viewModelScope.launch {
            CoinPurchaseEffects(this@CoinPurchaseViewModel, purchase, details)
        }
    }

    fun getUserData(): UserData? {
        return _userDataFacade.userData
    }

    fun grantCoinToPendingItem(pendingItem: List<PendingItem.GrantCoin>) {
        viewModelScope.launch {
            ConsumeGrantCoinsTask(this@CoinPurchaseViewModel, pendingItem).execute()
        }
    }

    fun inquiryVoucher(list: List<VoucherModel>) {
        viewModelScope.launch {
            // The loaded flag is set after the list is stored, so observers see the merged items
            // before it. Also set when the list is empty.
            LoadVoucherMergedBillingTask(this@CoinPurchaseViewModel, list).execute()
        }
    }

    fun requestPurchase(productId: String, activity: ComponentActivity) {
        viewModelScope.launch {
            // The local flag stays true from before the task starts until execute returns, so
            // isProcessing reports true for that whole span whatever the billing status is.
            _viewProcessing.value = true
            PurchaseSingleItemTask(this@CoinPurchaseViewModel, productId, activity).execute()
            _viewProcessing.value = false
        }
    }

    fun resetBillingStatus() {
        viewModelScope.launch {
            InitBillingNotifierTask(this@CoinPurchaseViewModel).execute()
        }
    }

    fun retryPurchase(purchase: Purchase, details: BillingDetails) {
        viewModelScope.launch {
            ConsumeSinglePurchaseTask(this@CoinPurchaseViewModel, purchase, details).execute()
        }
    }

    /**
     * _viewProcessing is the same flow object as this private field, exposed as internal so code
     * elsewhere in the module can set it.
     */
    private val _mutableViewProcessing = MutableStateFlow(false)
    internal val _viewProcessing = _mutableViewProcessing

    val billingStatus: StateFlow<BillingStatus> = _billingNotifier.billingStatus
    /**
     * A true local flag wins outright; otherwise IsBusyPredicate decides from the status with
     * processing false. Before the first combined value arrives it reads true, so purchase buttons
     * start disabled, and the upstream stays collected for five seconds after the last subscriber
     * leaves. Example: processing false and a status the predicate rejects gives false, which
     * enables purchases.
     */
    val isProcessing: StateFlow<Boolean> = combine(
        _billingNotifier.billingStatus,
        _viewProcessing
    ) { status, processing ->
        when {
            // 購入中は徹底的にブロックする
            processing -> true
            // 購入の状態次第では購入ボタンを無効にする（処理中も含む）
            else -> IsBusyPredicate()(status, processing)
        }
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initialValue = true
        )
}
