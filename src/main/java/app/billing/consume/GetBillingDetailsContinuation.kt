package app.billing.consume

import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of one getBillingDetails call across a suspension.
 */
class GetBillingDetailsContinuation(
    val presenter: BillingPresenterImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion ?: null) {

    // Locals kept across the suspension of getBillingDetails
    var result: Any? = null
    var items: List<*>? = null
    var input: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumption value goes into input, not result. The arguments below are null.
        this.input = result
        // The sign bit marks the call as a resumption
        label = label or Integer.MIN_VALUE
        return presenter.getBillingDetails(null, this)
    }
}
