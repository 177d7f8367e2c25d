/*
 * Sends the string form of every purchase to the debug view model's list, as one emitted list.
 */
package app.debug.billing

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.android.ui.debug.DebugViewModel

class PurchaseLogEmitter(private val viewModel: DebugViewModel, private val purchases: List<Purchase>) {
    suspend fun emit() {
        viewModel._mutableDebugList.emit(purchases.map { it.toString() })
    }
}
