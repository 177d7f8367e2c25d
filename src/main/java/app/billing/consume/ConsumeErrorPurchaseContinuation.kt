/*
 * Keeps the state of a suspended consumeErrorPurchase call in the presenter, with its fields
 * holding that call's locals and label the step it reached. On resume, invokeSuspend records the
 * result, sets the sign bit of label, and calls consumeErrorPurchase again with null arguments and
 * this object as its continuation.
 */
package app.billing.consume

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConsumeErrorPurchaseContinuation(
    val presenter: BillingPresenterImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion ?: null) {

    // Locals kept across the suspension of consumeErrorPurchase
    var savedPresenter: BillingPresenterImpl? = null
    var purchase: Purchase? = null
    var details: BillingDetails? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption
        label = label or Integer.MIN_VALUE
        return presenter.consumeErrorPurchase(null, null, this)
    }
}
