/*
 * Takes a list of coin items and a list of payment items and passes them, in that order, to the
 * presenter's pending item notifier as a suspendable three-argument block: first
 * emitPendingGrantCoinItems, then emitPendingPaymentItems. invoke builds a fresh copy holding both
 * lists and runs it. Labels 1 and 2 record which emission suspended, so a resume after the first
 * goes on to the second, and a resume after the second finishes.
 */
package app.billing.consume

import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PendingItemsLambda(
    val presenter: BillingPresenterImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion ?: null), Function3<Any?, Any?, Any?, Any?> {
    // Holds the coin items first, then the payment items while the first emission is suspended
    var coins: List<*>? = null
    var payments: List<*>? = null
    var label = 0

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return (PendingItemsLambda(presenter, o2 as Continuation<Any?>).also {
            it.coins = o as List<*>
            it.payments = o1 as List<*>
        }.invokeSuspend(Result.success(Unit)))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val payments: List<*>?

        when (label) {
            0 -> {
                result.getOrThrow()

                val coins = coins
                payments = this.payments
                // The payments list is moved into the coins field here because state 1 reads it
                // back from that field.
                this@PendingItemsLambda.coins = payments
                label = 1
                this@PendingItemsLambda.presenter._pendingItemNotifier.emitPendingGrantCoinItems(
                    coins,
                    this as Continuation<Any?>
                ).also { if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
            }
            1 -> {
                payments = coins
                result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Cleared so the block holds no list while the second emission is suspended.
        this@PendingItemsLambda.coins = null
        label = 2
        this@PendingItemsLambda.presenter._pendingItemNotifier.emitPendingPaymentItems(
            payments,
            this as Continuation<Any?>
        ).also { if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }

        return Unit
    }
}
