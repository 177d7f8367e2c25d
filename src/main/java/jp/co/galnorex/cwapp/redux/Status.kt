/*
 * Lifecycle of a state's work; Failure keeps the AppError together with the Action that produced
 * it.
 */
package jp.co.galnorex.cwapp.redux

import androidx.compose.runtime.Stable

import jp.co.galnorex.cwapp.exception.AppError

@Stable
sealed class Status {

    data object Initialize : Status()

    data object Processing : Status()

    data object Success : Status()

    data class Failure(val error: AppError, val action: Action) : Status()
}
