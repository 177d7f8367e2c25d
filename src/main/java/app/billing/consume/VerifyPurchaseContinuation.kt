/*
 * Keeps the state of a suspended verifyPurchase call, with the details and an iterator saved
 * across the suspension. On resume, invokeSuspend records the result, sets the sign bit of label
 * to flag a resumption, and calls verifyPurchase again with null arguments and this object as its
 * continuation.
 */
package app.billing.consume

import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class VerifyPurchaseContinuation(
    val presenter: BillingPresenterImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion ?: null) {

    // Locals kept across the suspension of verifyPurchase
    var savedPresenter: BillingPresenterImpl? = null
    var details: BillingDetails? = null
    var iterator: Iterator<*>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption
        label = label or Integer.MIN_VALUE
        return presenter.verifyPurchase(null, null, this)
    }
}
