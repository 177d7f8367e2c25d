package jp.co.galnorex.cwapp.android.ui.coin.purchase

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
    private val _billingPresenter: BillingContract.Presenter,
    private val _billingNotifier: BillingContract.StatusNotifier,
    private val _pendingItemNotifier: BillingContract.PendingItemNotifier,
    private val _userDataFacade: UserLocalDataFacade
) :
    ViewModel() {

    private val _mutableVoucherMergedBilling =
        MutableStateFlow<List<VoucherMergedBillingItem>>(emptyList())

    val voucherMergedBillingItem: StateFlow<List<VoucherMergedBillingItem>> = _mutableVoucherMergedBilling

    private val _mutableVoucherLoaded = MutableStateFlow(false)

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

    fun fetchPendingItems() {
        viewModelScope.launch {
            _billingPresenter.fetchPendingItems()
        }
    }

    fun forceConsumeErrorPurchase(
        purchase: Purchase,
        details: BillingDetails,
    ) {
        viewModelScope.launch {
            _billingPresenter.forceConsumeErrorPurchase(purchase, details)
        }
    }

    fun getUserData(): UserData? {
        return _userDataFacade.userData
    }

    fun grantCoinToPendingItem(pendingItem: List<PendingItem.GrantCoin>) {
        viewModelScope.launch {
            _billingPresenter.grantCoinToPendingItem(pendingItem)
        }
    }

    fun inquiryVoucher(list: List<VoucherModel>) {
        viewModelScope.launch {
            _mutableVoucherMergedBilling.value = _billingPresenter.inquiryVoucher(list)
            // Set after the list is stored, so observers see the merged items before the loaded
            // flag. Also set when the result is empty.
            _mutableVoucherLoaded.value = true
        }
    }

    fun requestPurchase(productId: String, activity: ComponentActivity) {
        viewModelScope.launch {
            // Covers the gap until the notifier's status turns busy; it is cleared only after the
            // suspending request returns.
            _viewProcessing.value = true
            _billingPresenter.requestPurchase(productId, activity)
            _viewProcessing.value = false
        }
    }

    fun resetBillingStatus() {
        viewModelScope.launch {
            _billingNotifier.resetBillingStatus()
        }
    }

    fun retryPurchase(purchase: Purchase, details: BillingDetails) {
        viewModelScope.launch {
            _billingPresenter.retryPurchase(purchase, details)
        }
    }

    /**
     * Must stay declared above `isProcessing`: property initializers run in textual order, and
     * `combine` reads this flow during construction.
     */
    private val _mutableViewProcessing = MutableStateFlow(false)
    private val _viewProcessing = _mutableViewProcessing

    val billingStatus: StateFlow<BillingStatus> = _billingNotifier.billingStatus
    /**
     * True while a purchase call is running or the billing status reports busy. Either one
     * disables buying.
     */
    val isProcessing: StateFlow<Boolean> = combine(
        _billingNotifier.billingStatus,
        _viewProcessing
    ) { status, processing ->
        when {
            // 購入中は徹底的にブロックする
            processing -> true
            // 購入の状態次第では購入ボタンを無効にする（処理中も含む）
            else -> status.isBusy()
        }
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initialValue = true
        )
}
