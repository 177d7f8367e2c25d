/*
 * Reports a billing flow result and then hands it back to the caller, as a suspendable
 * two-argument block. It emits the response and details through emitReceiveBillingResult, calls
 * verifyPurchase with the items when isSuccess holds, and finally invokes callback with the
 * response and the items. The callback runs whether or not the response is a success, and only
 * after the emission and any verification have returned. Labels 1 and 2 record which suspended
 * call is being resumed.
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

class ReceiveBillingResultWithCallbackLambda(
    val presenter: BillingPresenterImpl,
    val response: BillingResponseResult,
    val details: BillingDetails,
    val items: List<*>,
    val callback: Function2<BillingResponseResult, List<*>, *>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion ?: null), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<Any?>
    ): Continuation<Any?> {
        // The value argument is dropped; the callback and the other inputs come from the
        // constructor.
        return ReceiveBillingResultWithCallbackLambda(presenter, response, details, items, callback, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as ReceiveBillingResultWithCallbackLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()

                val response = response
                val details = details
                val items = items
                label = 1
                this@ReceiveBillingResultWithCallbackLambda.presenter._statusNotifier.emitReceiveBillingResult(
                    response,
                    details,
                    this as Continuation<Any?>
                ).also { if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }

                if (isSuccess(response)) {
                    label = 2
                    this@ReceiveBillingResultWithCallbackLambda.presenter.verifyPurchase(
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
                    this@ReceiveBillingResultWithCallbackLambda.presenter.verifyPurchase(
                        items as List<Purchase>,
                        details,
                        this as Continuation<Any?>
                    ).also { if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
                }
            }
            2 -> {
                result.getOrThrow()

                // Reached when a suspended verifyPurchase resumes; returning here keeps the
                // callback from being called a second time below.
                callback.invoke(response, items)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Reached from states 0 and 1 when verification was skipped for a non-success response, or
        // when verifyPurchase returned without suspending.
        callback.invoke(response, items)

        return Unit
    }
}
