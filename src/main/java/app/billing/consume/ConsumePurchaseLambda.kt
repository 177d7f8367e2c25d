/*
 * Emits an error status for a failed coin-purchase consume. Invoking it with an AppException sends
 * a BillingStatus.Error.ApiError through the presenter's status notifier. That status carries the
 * stored purchase, its billing details and the exception's error.
 */
package app.billing.consume

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.notifier.BillingProcess
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import jp.co.galnorex.cwapp.exception.AppException

class ConsumePurchaseLambda(
    private val purchase: Purchase,
    private val details: BillingDetails,
    private val presenter: BillingPresenterImpl,
) {
    suspend operator fun invoke(exception: AppException) {
        presenter._statusNotifier.emitConsumePurchase(
            BillingStatus.Error.ApiError(
                BillingProcess.ConsumePurchase.PurchaseCoin,
                purchase,
                details,
                exception.error
            )
        )
    }
}
