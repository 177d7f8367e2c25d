/*
 * Returns the fixed log message for a successful billing result.
 */
package app.billing.notify

internal object BillingSuccessMessage : () -> String {
    override fun invoke(): String =
        "Billing receive result: SUCCESS"
}
