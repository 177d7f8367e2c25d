/*
 * Holds a billing presenter and a read-only StateFlow of debug strings, and starts purchase
 * requests on the ViewModel's coroutine scope.
 */
package jp.co.galnorex.cwapp.android.ui.debug

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.debug.billing.BillingPurchaseRequest
import jp.co.galnorex.cwapp.billing.BillingContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DebugViewModel(
    internal val _billingPresenter: BillingContract.Presenter
) : ViewModel() {

    /**
     * Starts empty; being internal, it can be changed by other code in the same module, while
     * outside callers see only debugList.
     */
    internal val _mutableDebugList = MutableStateFlow<List<String>>(emptyList())
    val debugList: StateFlow<List<String>> = _mutableDebugList

    fun requestPurchase(productId: String, activity: ComponentActivity){
        viewModelScope.launch {
            // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared;
            // it is given this ViewModel, the product id and the activity.
            BillingPurchaseRequest(this@DebugViewModel, productId, activity).request()
        }
    }
}
