/*
 * Models each state a billing flow can be in as a sealed hierarchy, so a `when` over it must cover
 * idle, running, error and finished cases; the helpers at the end reduce a status to yes/no
 * checks.
 */
package jp.co.galnorex.cwapp.billing.notifier

import androidx.compose.runtime.Stable
import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.ext.BillingError
import jp.co.galnorex.cwapp.exception.AppError

@Stable
sealed class BillingStatus {
  data object Initialized : BillingStatus()
  data object ProductLoaded : BillingStatus()

  data class Running(
    val stage: BillingProcess,
    val details: BillingDetails,
  ) : BillingStatus()

  sealed class Error : BillingStatus() {
    /**
     * Every error records the BillingProcess step it happened in; GetProductError defaults it to
     * GetDetail, while the others must pass it.
     */
    abstract val stage: BillingProcess

    data class GetProductError(
      override val stage: BillingProcess = BillingProcess.GetDetail,
      val billingError: BillingError,
    ) : Error()

    data class ClientError(
      override val stage: BillingProcess,
      val details: BillingDetails,
      val billingError: BillingError,
    ) : Error()

    data class ApiError(
      override val stage: BillingProcess,
      val purchase: Purchase,
      val details: BillingDetails,
      val appError: AppError,
    ) : Error()
  }

  sealed class Completed : BillingStatus() {
    /**
     * Each finished outcome keeps the BillingDetails, but only Perfectly and ConsumeErrorPurchase
     * also hold the Purchase.
     */
    abstract val details: BillingDetails

    data class Perfectly(
      override val details: BillingDetails,
      val purchase: Purchase,
    ) : Completed()

    data class ConsumeErrorPurchase(
      override val details: BillingDetails,
      val purchase: Purchase,
    ) : Completed()

    data class PendingPayment(
      override val details: BillingDetails,
    ) : Completed()

    data class Cancelled(
      override val details: BillingDetails,
    ) : Completed()
  }
}

// Errors raised while receiving the billing result are not reported as errors here.
fun BillingStatus.hasError(): Boolean {
  if (this is BillingStatus.Error) {
    // A ClientError at stage ReceiveBillingResult gives false, while the same error at GetDetail
    // gives true; any non-Error status falls through to false.
    return this.stage !is BillingProcess.ReceiveBillingResult
  }
  return false
}

/**
 * Errors and completed states both count as not processing.
 */
fun BillingStatus.isProcessing(): Boolean {
  return this is BillingStatus.Running
}
