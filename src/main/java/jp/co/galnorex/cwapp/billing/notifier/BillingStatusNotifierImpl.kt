/*
 * Turns the result of each billing step into one observable billing status and keeps the purchases
 * that finished fully. Each stage method (details, launch, result) maps a Success or Failure
 * BillingResponseResult to a BillingStatus for that stage and emits it to a single state flow, so
 * collectors see only the latest stage. emitConsumePurchase instead takes a status the caller has
 * already built, and it also stores the purchase when the status is Completed.Perfectly. init
 * returns the flow to Initialized.
 */
package jp.co.galnorex.cwapp.billing.notifier

import com.android.billingclient.api.Purchase

import io.github.aakira.napier.Napier

import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.ext.BillingError
import jp.co.galnorex.cwapp.billing.ext.BillingResponseResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 課金ステータス情報を通知するためのクラス
 */
class BillingStatusNotifierImpl : BillingContract.StatusNotifier {

    /**
     * Starts at Initialized; a StateFlow keeps only the newest value and skips one equal to the
     * current value, so emitting the same status twice in a row reaches collectors once.
     */
    private val _mutableBillingStatus = MutableStateFlow<BillingStatus>(BillingStatus.Initialized)
    override val billingStatus: StateFlow<BillingStatus> = _mutableBillingStatus

    private val _mutableProcessedPurchases = mutableListOf<Purchase>()
    /**
     * This is the same list object as the private field, seen as a read-only List, so later
     * appends show through it without any copy.
     */
    override val processedPurchases: List<Purchase> = _mutableProcessedPurchases

    /**
     * Success means product details loaded; a failure becomes GetProductError at the GetDetail
     * stage with the result's error, and no details are attached.
     */
    override suspend fun emitGetDetail(result: BillingResponseResult) {
        when (result) {
            is BillingResponseResult.Success -> {
                _mutableBillingStatus.emit(BillingStatus.ProductLoaded)
            }

            is BillingResponseResult.Failure -> {
                _mutableBillingStatus.emit(
                    BillingStatus.Error.GetProductError(
                        stage = BillingProcess.GetDetail,
                        billingError = result.error
                    )
                )
            }
        }
    }

    /**
     * On success the flow is now running, so the status is Running at LaunchBilling with the
     * details; a failure becomes ClientError at the same stage.
     */
    override suspend fun emitLaunchBilling(
        result: BillingResponseResult,
        details: BillingDetails
    ) {
        when (result) {
            is BillingResponseResult.Success -> {
                _mutableBillingStatus.emit(
                    BillingStatus.Running(
                        stage = BillingProcess.LaunchBilling,
                        details = details
                    )
                )
            }

            is BillingResponseResult.Failure -> {
                _mutableBillingStatus.emit(
                    BillingStatus.Error.ClientError(
                        stage = BillingProcess.LaunchBilling,
                        details = details,
                        billingError = result.error
                    )
                )
            }
        }
    }

    override suspend fun emitReceiveBillingResult(
        result: BillingResponseResult,
        details: BillingDetails
    ) {
        when (result) {
            is BillingResponseResult.Success -> {
                Napier.d { "billing result received" }
                _mutableBillingStatus.emit(
                    BillingStatus.Running(
                        stage = BillingProcess.ReceiveBillingResult,
                        details = details
                    )
                )
            }

            is BillingResponseResult.Failure -> {
                Napier.d { "billing failed: $result" }
                // A user cancel ends the flow as Completed.Cancelled, not as an error; every other
                // error code becomes ClientError at ReceiveBillingResult.
                when (result.error) {
                    // 課金Dialogをキャンセルした
                    BillingError.USER_CANCELED -> {
                        _mutableBillingStatus.emit(
                            BillingStatus.Completed.Cancelled(details)
                        )
                    }

                    // 課金に失敗
                    else -> {
                        _mutableBillingStatus.emit(
                            BillingStatus.Error.ClientError(
                                stage = BillingProcess.ReceiveBillingResult,
                                details = details,
                                billingError = result.error
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The status is emitted first; only Completed.Perfectly then appends its purchase, and it
     * appends on each such call, even for a purchase already in the list.
     */
    override suspend fun emitConsumePurchase(status: BillingStatus) {
        _mutableBillingStatus.emit(status)

        // 処理が完了した場合はPurchaseを保管する
        if (status is BillingStatus.Completed.Perfectly) {
            _mutableProcessedPurchases.add(status.purchase)
        }
    }

    /**
     * This does not clear processedPurchases, and if the status is already Initialized the equal
     * value is not re-sent.
     */
    override suspend fun init() {
        _mutableBillingStatus.emit(BillingStatus.Initialized)
    }
}
