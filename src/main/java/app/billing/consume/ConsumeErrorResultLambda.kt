/*
 * Reports the outcome of consuming an errored purchase as a suspendable two-argument block. invoke
 * makes a fresh copy through create, which stores the first argument in state, and runs it. A
 * Success or a Failure each emits a Completed.ConsumeErrorPurchase status with the captured
 * details and purchase through the presenter's status notifier. Any other result emits nothing and
 * returns Unit at once. If the emission suspends, a resume enters state 1 or 2, and each of these
 * only rethrows a failed result.
 */
package app.billing.consume

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.ext.BillingResponseResult
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ConsumeErrorResultLambda(
    val purchase: Purchase,
    val details: BillingDetails,
    val presenter: BillingPresenterImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion ?: null), Function2<Any?, Any?, Any?> {
    /**
     * Cast to BillingResponseResult on every entry, resumptions included, so it must stay set for
     * the life of this copy.
     */
    var state: Any? = null
    var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<Any?>
    ): Continuation<Any?> {
        return ConsumeErrorResultLambda(purchase, details, presenter, completion).also {
            it.state = value
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as ConsumeErrorResultLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val response = state as BillingResponseResult

        when (label) {
            0 -> {
                result.getOrThrow()

                if (response is BillingResponseResult.Success) {
                    label = 1
                    this@ConsumeErrorResultLambda.presenter._statusNotifier.emitConsumePurchase(
                        BillingStatus.Completed.ConsumeErrorPurchase(this@ConsumeErrorResultLambda.details, this@ConsumeErrorResultLambda.purchase),
                        this
                    ).also { if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
                } else if (response is BillingResponseResult.Failure) {
                    // Labels 1 and 2 record which branch suspended, and both resumptions then do
                    // the same thing.
                    label = 2
                    this@ConsumeErrorResultLambda.presenter._statusNotifier.emitConsumePurchase(
                        BillingStatus.Completed.ConsumeErrorPurchase(this@ConsumeErrorResultLambda.details, this@ConsumeErrorResultLambda.purchase),
                        this
                    ).also { if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
                }
            }
            1 -> {
                result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
