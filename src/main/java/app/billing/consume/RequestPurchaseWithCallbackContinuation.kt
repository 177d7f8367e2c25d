/*
 * Keeps the state of a suspended requestPurchase overload that also takes a callback, with the
 * details, activity and callback saved in fields. On resume, invokeSuspend records the result,
 * sets the sign bit of label, and calls requestPurchase with three nulls and this object, so the
 * call resumes at the saved step instead of starting over.
 */
package app.billing.consume

import androidx.activity.ComponentActivity
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RequestPurchaseWithCallbackContinuation(
    val presenter: BillingPresenterImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion ?: null) {

    // Locals kept across the suspension of requestPurchase
    var savedPresenter: BillingPresenterImpl? = null
    var details: BillingDetails? = null
    var activity: ComponentActivity? = null
    var callback: Function2<*, *, *>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption
        label = label or Integer.MIN_VALUE
        return presenter.requestPurchase(null, null, null, this)
    }
}
