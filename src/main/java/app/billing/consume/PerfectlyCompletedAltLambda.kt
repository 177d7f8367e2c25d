/*
 * Emits a Completed.Perfectly status carrying the details and purchase it was built with, through
 * the presenter's status notifier, as a suspendable two-argument block. invoke ignores its first
 * argument: create builds a fresh copy from the captured purchase, details and presenter and runs
 * it with a Unit result. State 0 does the emission. If that suspends, state 1 handles the
 * resumption by rethrowing any failure and then returns Unit.
 */
package app.billing.consume

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PerfectlyCompletedAltLambda(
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
        // The value argument is dropped, so each copy depends only on the captured fields.
        return PerfectlyCompletedAltLambda(purchase, details, presenter, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>)
                as PerfectlyCompletedAltLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()

                label = 1
                this@PerfectlyCompletedAltLambda.presenter._statusNotifier.emitConsumePurchase(
                    BillingStatus.Completed.Perfectly(
                        this@PerfectlyCompletedAltLambda.details,
                        this@PerfectlyCompletedAltLambda.purchase
                    ),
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
