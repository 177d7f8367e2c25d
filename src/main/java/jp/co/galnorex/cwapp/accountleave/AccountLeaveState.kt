/*
 * Immutable snapshot of account deletion: the request status plus whether deletion has finished.
 */
package jp.co.galnorex.cwapp.accountleave

import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class AccountLeaveState(
    override val status: Status,
    val isDeletedUser: Boolean
) : State
