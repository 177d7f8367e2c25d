/*
 * Handles a billing flow result as a suspendable two-argument block. It first emits the response
 * and details through the presenter's emitReceiveBillingResult. Then, if isSuccess holds for the
 * response, it calls the presenter's verifyPurchase with the item list. The two calls run in that
 * order, so observers get the result before verification starts. State 1 is the resume point after
 * a suspended emission and repeats the success check, and state 2 follows a suspended
 * verifyPurchase. A response that is not a success skips verification, and the block returns Unit.
 */
package app.billing.consume

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.ext.BillingResponseResult
import jp.co.galnorex.cwapp.billing.ext.isSuccess
import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ReceiveBillingResultLambda(
    val presenter: BillingPresenterImpl,
    val response: BillingResponseResult,
    val details: BillingDetails,
    val items: List<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion ?: null), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<Any?>
    ): Continuation<Any?> {
        return ReceiveBillingResultLambda(presenter, response, details, items, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as ReceiveBillingResultLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()

                // Local copies of the captured fields; they come from the constructor, not from
                // the invoke arguments, which create ignores.
                val response = response
                val details = details
                val items = items
                label = 1
                this@ReceiveBillingResultLambda.presenter._statusNotifier.emitReceiveBillingResult(
                    response,
                    details,
                    this as Continuation<Any?>
                ).also { if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }

                if (isSuccess(response)) {
                    label = 2
                    // The cast to List<Purchase> is unchecked because of erasure, so a wrong
                    // element type fails only later, when an element is used.
                    this@ReceiveBillingResultLambda.presenter.verifyPurchase(
                        items as List<Purchase>,
                        details,
                        this as Continuation<Any?>
                    ).also { if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
                }
            }
            1 -> {
                result.getOrThrow()

                if (isSuccess(response)) {
                    label = 2
                    this@ReceiveBillingResultLambda.presenter.verifyPurchase(
                        items as List<Purchase>,
                        details,
                        this as Continuation<Any?>
                    ).also { if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
                }
            }
            2 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
