/*
 * Holds the suspended state of emitConsumePurchase: the resume label, the last result, and the
 * status and notifier kept across suspension. On resumption it re-enters that function with
 * itself, so execution continues from the stored label.
 */
package app.billing.notify

import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.billing.notifier.BillingStatusNotifierImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * [BillingStatusNotifierImpl.emitConsumePurchase] の中断・再開用Continuation。
 */
class ConsumePurchaseContinuation(
    val outerNotifier: BillingStatusNotifierImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0
    var status: BillingStatus? = null
    var notifier: BillingStatusNotifierImpl? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // 再開時であることを示すフラグを立てる
        label = label or Int.MIN_VALUE
        // The null first argument works because the needed values are read back from this object's
        // fields on re-entry.
        return outerNotifier.emitConsumePurchase(null, this)
    }
}
