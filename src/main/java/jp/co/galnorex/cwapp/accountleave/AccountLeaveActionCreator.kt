/*
 * Builds the async action that deletes the current user and returns its progress as a flow of
 * account-leave actions.
 */
package jp.co.galnorex.cwapp.accountleave

import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.Withdrawal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AccountLeaveActionCreator(
    private val _withdrawal: Withdrawal,
    private val _firebaseEventTracker: FirebaseEventTracker
) {
    fun deleteUser(): AsyncAction =
        object : AsyncAction {
            override fun execute(): Flow<Action> =
                flow {
                    // DeletedUser is emitted only after withdrawal returns, so if withdrawal
                    // throws, neither that action nor the deleteAccount analytics event happens.
                    emit(AccountLeaveAction.Loading)
                    _withdrawal.execute(None)
                    emit(AccountLeaveAction.DeletedUser)
                    _firebaseEventTracker.deleteAccount()
                }
        }
}
