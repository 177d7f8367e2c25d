/*
 * Actions for account deletion: Loading and DeletedUser mark progress, and Error keeps the failure
 * together with the action that caused it.
 */
package jp.co.galnorex.cwapp.accountleave

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action

sealed class AccountLeaveAction : Action {
    data object Loading : AccountLeaveAction()
    data object DeletedUser : AccountLeaveAction()
    data class Error(val error: AppError, val action: Action) : AccountLeaveAction()
}
