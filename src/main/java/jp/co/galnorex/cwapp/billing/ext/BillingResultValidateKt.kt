/*
 * Turns a BillingClient response code into a BillingResponseResult and adds isSuccess as a
 * shortcut test. The feature check and the purchase listener both call validate(), so a given code
 * reaches the same BillingError through either path.
 */
@file:JvmName("BillingResultValidateKt")

package jp.co.galnorex.cwapp.billing.ext

import com.android.billingclient.api.BillingClient.BillingResponseCode
import jp.co.galnorex.cwapp.billing.ext.BillingResponseResult.Failure
import jp.co.galnorex.cwapp.billing.ext.BillingResponseResult.Success

/**
 * True only for Success; a Failure gives false whatever its error.
 */
val BillingResponseResult.isSuccess: Boolean
    get() = this is Success

/**
 * Only OK maps to Success, and each other named code maps to the BillingError of the same name,
 * e.g. ITEM_ALREADY_OWNED gives Failure(ITEM_ALREADY_OWNED). The receiver annotation only guides
 * lint, so any Int can arrive and unmatched values fall to the else branch, giving
 * Failure(NOT_DEFINE).
 */
@Suppress("MagicNumber")
internal fun @receiver:BillingResponseCode Int.validate(): BillingResponseResult = when (this) {
    BillingResponseCode.SERVICE_TIMEOUT -> Failure(BillingError.SERVICE_TIMEOUT)
    BillingResponseCode.FEATURE_NOT_SUPPORTED -> Failure(BillingError.FEATURE_NOT_SUPPORTED)
    BillingResponseCode.SERVICE_DISCONNECTED -> Failure(BillingError.SERVICE_DISCONNECTED)
    BillingResponseCode.OK -> Success
    BillingResponseCode.USER_CANCELED -> Failure(BillingError.USER_CANCELED)
    BillingResponseCode.SERVICE_UNAVAILABLE -> Failure(BillingError.SERVICE_UNAVAILABLE)
    BillingResponseCode.BILLING_UNAVAILABLE -> Failure(BillingError.BILLING_UNAVAILABLE)
    BillingResponseCode.ITEM_UNAVAILABLE -> Failure(BillingError.ITEM_UNAVAILABLE)
    BillingResponseCode.DEVELOPER_ERROR -> Failure(BillingError.DEVELOPER_ERROR)
    BillingResponseCode.ERROR -> Failure(BillingError.ERROR)
    BillingResponseCode.ITEM_ALREADY_OWNED -> Failure(BillingError.ITEM_ALREADY_OWNED)
    BillingResponseCode.ITEM_NOT_OWNED -> Failure(BillingError.ITEM_NOT_OWNED)
    BillingResponseCode.NETWORK_ERROR -> Failure(BillingError.NETWORK_ERROR)
    else -> Failure(BillingError.NOT_DEFINE)
}
