/*
 * Turns a redux Status or a BillingStatus into a ServerStatusModel. Only a coin-maintenance error
 * becomes Maintenance, carrying its from and to times parsed from ISO strings. Every other error
 * and every non-error state maps to Running. isInMaintenance lets callers smart-cast to
 * Maintenance after a true check.
 */
package jp.co.galnorex.cwapp.android.ext

import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.CompositeError
import jp.co.galnorex.cwapp.exception.toAppException
import jp.co.galnorex.cwapp.model.ServerStatusModel
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.util.DateUtils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Any state other than Failure reads as Running, so only a Failure can report maintenance.
 */
fun Status.getCoinServiceStatus(): ServerStatusModel {
    return when (this) {
        is Status.Failure -> {
            // A wrapping error (the balance load's) counts by its cause, as the error handler classifies it.
            val error = this.error.let { if (it is CompositeError) it.wrapped.toAppException().error else it }
            if (error is AppError.MaintenanceError.CoinMaintenance) {
                // A missing from or to bound stays null instead of failing the mapping, so the
                // window may be open on either side.
                ServerStatusModel.Maintenance(
                    error.detail.from?.let { DateUtils.isoStringToDateTime(it) },
                    error.detail.to?.let { DateUtils.isoStringToDateTime(it) }
                )
            } else {
                ServerStatusModel.Running
            }
        }
        else -> {
            ServerStatusModel.Running
        }
    }
}

/**
 * Only an ApiError carries an AppError to inspect; other billing errors and all other states count
 * as Running.
 */
fun BillingStatus.getCoinServiceStatus(): ServerStatusModel {
    return when (this) {
        is BillingStatus.Error.ApiError -> {
            val error = this.appError
            // handle maintenance error
            if (error is AppError.MaintenanceError.CoinMaintenance) {
                ServerStatusModel.Maintenance(
                    error.detail.from?.let { DateUtils.isoStringToDateTime(it) },
                    error.detail.to?.let { DateUtils.isoStringToDateTime(it) }
                )
            } else {
                ServerStatusModel.Running
            }
        }
        else -> {
            ServerStatusModel.Running
        }
    }
}

/**
 * The contract lets the compiler smart-cast the receiver to Maintenance inside a branch where this
 * returned true, so its times can be read without a cast; callers must opt in to
 * ExperimentalContracts.
 */
@ExperimentalContracts
fun ServerStatusModel.isInMaintenance(): Boolean {
    contract {
        returns(true) implies (this@isInMaintenance is ServerStatusModel.Maintenance)
    }
    return this is ServerStatusModel.Maintenance
}
