/*
 * Turns migration-data actions into a new state copy: Data sets success and the inquiry ID, while
 * Error sets failure and keeps the previous inquiry ID.
 */
package jp.co.galnorex.cwapp.migrationdata

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

/**
 * リデューサ.
 */
object MigrationDataReducer : Reducer<MigrationDataAction, MigrationDataState> {

    override fun reduce(action: MigrationDataAction, state: MigrationDataState) = when (action) {
        is MigrationDataAction.Data -> state.copy(status = Status.Success, inquiryId = action.inquiryId)
        is MigrationDataAction.Error -> state.copy(status = Status.Failure(action.error, action.action))
    }

}
