/*
 * Holds two separate state flows of pending items, one for coin grants and one for payments, and
 * both start empty. Each emit replaces the whole list instead of adding to it, so callers pass the
 * full current set, and an empty list clears it.
 */
package jp.co.galnorex.cwapp.billing.notifier

import jp.co.galnorex.cwapp.billing.BillingContract

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 保留中である商品の情報を通知するためのクラス
 */
class PendingItemNotifierImpl : BillingContract.PendingItemNotifier {

    private val _mutableGrantCoinItems = MutableStateFlow<List<PendingItem.GrantCoin>>(emptyList())
    override val pendingGrantCoinItems: StateFlow<List<PendingItem.GrantCoin>> =
        _mutableGrantCoinItems

    private val _mutablePaymentItems = MutableStateFlow<List<PendingItem.Payment>>(emptyList())
    override val pendingPaymentItems: StateFlow<List<PendingItem.Payment>> = _mutablePaymentItems

    /**
     * The lists compare element by element, and GrantCoin and Payment compare by identity, so a
     * new list holding the same instances counts as equal and is not re-sent.
     */
    override suspend fun emitPendingGrantCoinItems(items: List<PendingItem.GrantCoin>) {
        _mutableGrantCoinItems.emit(items)
    }

    override suspend fun emitPendingPaymentItems(items: List<PendingItem.Payment>) {
        _mutablePaymentItems.emit(items)
    }
}
