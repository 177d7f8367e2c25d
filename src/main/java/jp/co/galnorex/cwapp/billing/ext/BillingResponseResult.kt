/*
 * Outcome of a billing call: Success, or Failure carrying a BillingError.
 */
package jp.co.galnorex.cwapp.billing.ext

sealed class BillingResponseResult {
    data object Success : BillingResponseResult()
    data class Failure(val error: BillingError) : BillingResponseResult()
}
