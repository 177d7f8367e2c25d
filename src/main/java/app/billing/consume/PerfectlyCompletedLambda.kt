/*
 * Emits a Completed.Perfectly status for one purchase as a suspendable two-argument block,
 * carrying the details and purchase captured at construction, on the presenter's status notifier.
 * Each invoke call makes a new copy through create and starts it at label 0, so one instance can
 * be invoked many times. The argument passed to invoke is not used. After a suspended emission, a
 * resume at label 1 rethrows a failed result or returns Unit.
 */
package app.billing.consume

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PerfectlyCompletedLambda(
    val purchase: Purchase,
    val details: BillingDetails,
    val presenter: BillingPresenterImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion ?: null), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<Any?>
    ): Continuation<Any?> {
        return PerfectlyCompletedLambda(purchase, details, presenter, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as PerfectlyCompletedLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()

                // Set before emitting so that resumption goes to state 1 instead of emitting
                // twice.
                label = 1
                this@PerfectlyCompletedLambda.presenter._statusNotifier.emitConsumePurchase(
                    BillingStatus.Completed.Perfectly(this@PerfectlyCompletedLambda.details, this@PerfectlyCompletedLambda.purchase),
                    this as Continuation<Any?>
                ).also { if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
