/*
 * Maps each Status variant to view predicates: Initialize and Processing count as loading, Success
 * and Failure as loaded. Failures carrying a user action or coin balance error go to a snack bar,
 * and shouldShowError returns false for exactly those, so both never hold at once.
 */
package jp.co.galnorex.cwapp.redux.ext

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Status

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@ExperimentalContracts
fun Status.isError(): Boolean {
    // After a true result the contract smart-casts the receiver to Status.Failure, so callers can
    // read its error without a cast.
    contract {
        returns(true) implies (this@isError is Status.Failure)
        returns(false) implies (this@isError !is Status.Failure)
    }
    return this is Status.Failure
}

fun Status.isBeforeInitialize() =
    this is Status.Initialize

fun Status.isAfterInitialize() = !isBeforeInitialize()

fun Status.isLoaded() = this is Status.Success || this is Status.Failure

fun Status.isNotError() = this !is Status.Failure

fun Status.isLoading() = !isLoaded()

fun Status.isSucceed() = when (this) {
    is Status.Success -> true
    else -> false
}

fun Status.shouldShowError(): Boolean {
    if (shouldShowSnackBar()) return false
    return isError()
}

/**
 * スナックバーを表示する条件を満たしているかを判定する
 */
fun Status.shouldShowSnackBar(): Boolean {
    // ユーザーによるアクションで発生したエラーの場合
    if (this is Status.Failure && this.error is AppError.UserActionError) return true
    // コイン残高の取得に失敗した場合
    if (this is Status.Failure && this.error is AppError.GetCoinBalanceError) return true

    return false
}
