/*
 * Reports a failed coin purchase as a suspendable two-argument block. It takes an AppException as
 * its first argument and emits an ApiError status for the PurchaseCoin consume step, built from
 * that exception's error, through the presenter's status notifier. invoke builds a fresh copy with
 * create and runs it with a Unit result. If the emission suspends, a later resume enters state 1,
 * which only rethrows a failed result and then returns Unit.
 */
package app.billing.consume

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.notifier.BillingProcess
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import jp.co.galnorex.cwapp.exception.AppException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ApiErrorLambda(
    val purchase: Purchase,
    val details: BillingDetails,
    val presenter: BillingPresenterImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion ?: null), Function2<Any?, Any?, Any?> {
    var label = 0
    /**
     * Set by create from the first argument and cast to AppException in state 0, so an argument of
     * any other type throws ClassCastException there.
     */
    var exception: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<Any?>
    ): Continuation<Any?> {
        return ApiErrorLambda(purchase, details, presenter, completion).also {
            it.exception = value
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as ApiErrorLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()

                val exception = exception as AppException
                // Set before emitting so that a resumption goes to state 1 instead of emitting a
                // second time.
                label = 1
                this@ApiErrorLambda.presenter._statusNotifier.emitConsumePurchase(
                    BillingStatus.Error.ApiError(
                        BillingProcess.ConsumePurchase.PurchaseCoin,
                        purchase,
                        details,
                        exception.error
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
