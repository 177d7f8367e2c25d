/*
 * Holds the migration-data state and routes dispatched actions. Async actions run through a thunk
 * middleware, and its failures come back wrapped as Error actions. Migration-data actions are
 * reduced synchronously into the state flow that observers collect.
 */
package jp.co.galnorex.cwapp.migrationdata

import io.github.aakira.napier.Napier
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.redux.Middleware
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.StoreDispatcher
import jp.co.galnorex.cwapp.redux.ThunkMiddleware
import jp.co.galnorex.cwapp.redux.ViewStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ストア.
 */
class MigrationDataStore : ViewStore<MigrationDataState>(), Middleware {

    private val thunkMiddleware = ThunkMiddleware()

    /**
     * Starts in Initialize with no inquiry ID until a Data or Error action arrives.
     */
    private val _mutableState = MutableStateFlow(MigrationDataState(Status.Initialize))

    override fun dispatch(action: Action) {
        // Actions of any other type match no branch and are ignored.
        when (action) {
            is AsyncAction -> next(action, dispatcher) { error, errorAction ->
                MigrationDataAction.Error(error, errorAction)
            }
            is MigrationDataAction -> {
                val state = MigrationDataReducer.reduce(action, _mutableState.value)
                Napier.d("new state status:${state.status}")
                _mutableState.value = state
            }
        }
    }

    /**
     * Exposes a read-only view, so state changes go only through dispatch.
     */
    override fun observeState(): StateFlow<MigrationDataState> = _mutableState.asStateFlow()

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action
    ) {
        thunkMiddleware.next(action, dispatcher, errorAction)
    }

    override fun onCleared() {
        super.onCleared()
    }

}
