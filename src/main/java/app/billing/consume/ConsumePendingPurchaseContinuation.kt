/*
 * Keeps the state of a suspended consumePendingPurchase call in the presenter: an iterator, the
 * current purchase and details, and the step reached in label. On resume, invokeSuspend records
 * the result, sets the sign bit of label, and calls consumePendingPurchase again with a null
 * argument and this object, whose fields keep the saved locals.
 */
package app.billing.consume

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConsumePendingPurchaseContinuation(
    val presenter: BillingPresenterImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion ?: null) {

    // Locals kept across the suspension of consumePendingPurchase
    var savedPresenter: BillingPresenterImpl? = null
    var iterator: Iterator<*>? = null
    var purchase: Purchase? = null
    var details: BillingDetails? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption
        label = label or Integer.MIN_VALUE
        return presenter.consumePendingPurchase(null, this)
    }
}
