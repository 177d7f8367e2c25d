/*
 * Keeps the state of a suspended requestPurchase call that takes details and an activity: its
 * fields hold those locals and label the step reached. On resume, invokeSuspend records the
 * result, sets the sign bit of label to mark a resumption, and calls requestPurchase again with
 * null arguments and this object as its continuation.
 */
package app.billing.consume

import androidx.activity.ComponentActivity
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RequestPurchaseContinuation(
    val presenter: BillingPresenterImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion ?: null) {

    // Locals kept across the suspension of requestPurchase
    var savedPresenter: BillingPresenterImpl? = null
    var details: BillingDetails? = null
    var activity: ComponentActivity? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption
        label = label or Integer.MIN_VALUE
        return presenter.requestPurchase(null, null, this)
    }
}
