/*
 * Builds an async action whose flow reads locally stored user data and emits a Data action with
 * its inquiry ID.
 */
package jp.co.galnorex.cwapp.migrationdata

import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * アクションクリエータ
 */
class MigrationDataActionCreator(
    private val _userLocalDataFacade: UserLocalDataFacade
) {
    fun load() = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            // If the user data or its inquiry ID is null, nothing is emitted.
            _userLocalDataFacade.userData?.inquiryId?.let {
                emit(MigrationDataAction.Data(it))
            }
        }
    }
}
