/*
 * Zero-argument functions that each yield a fixed log message for the billing consume and verify
 * steps, chosen by the index given at construction; the companion holds one shared instance per
 * message.
 */
package app.billing.consume

import kotlin.jvm.internal.Lambda

class BillingLogMessageLambda(val index: Int) : Lambda<String>(0), Function0<String> {

    companion object {
        val CONSUME_FAILURE = BillingLogMessageLambda(0)
        val PURCHASED = BillingLogMessageLambda(1)
        val FAILURE_COIN = BillingLogMessageLambda(2)
        val PENDING = BillingLogMessageLambda(3)
        val UNSPECIFIED = BillingLogMessageLambda(4)
    }

    override fun invoke(): String {
        // Any index outside 0 to 3, including the 4 used by UNSPECIFIED, falls to the
        // UNSPECIFIED_STATE text.
        return when (index) {
            0 -> "Billing consume pending items is failuer"
            1 -> "Billing verify purchase: PURCHASED"
            2 -> "Billing verify purchase: failure purchase coin"
            3 -> "Billing verify purchase: PENDING"
            else -> "Billing verify purchase: UNSPECIFIED_STATE"
        }
    }
}
