/*
 * Formats a billing failure message with the error name. The result must be a Failure, or the cast
 * throws ClassCastException.
 */
package app.billing.notify

import jp.co.galnorex.cwapp.billing.ext.BillingResponseResult

internal class BillingFailureMessage(
    private val result: BillingResponseResult,
) : () -> String {
    override fun invoke(): String =
        "Billing receive result: ${(result as BillingResponseResult.Failure).error.name}"
}
