/*
 * Holds account state in a StateFlow and routes each dispatched action. Async actions go to a
 * thunk middleware, and account actions run through AccountReducer and replace the current state.
 * Observers read updates through observeState, a read-only view of the same flow.
 */
package jp.co.galnorex.cwapp.account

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

class AccountStore: ViewStore<AccountState>(), Middleware {
    /**
     * All async work is delegated here; the store itself only supplies the error factory.
     */
    private val delegate = ThunkMiddleware()

    /**
     * The state starts at Initialize with no balance until the first account action is reduced.
     */
    private val _mutableState = MutableStateFlow(
        AccountState(
            status = Status.Initialize
        )
    )

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action
    ) {
        return delegate.next(action, dispatcher, errorAction)
    }

    override fun observeState(): StateFlow<AccountState> {
        return _mutableState.asStateFlow()
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun dispatch(action: Action) {
        if(action is AsyncAction) {
            // The shared factory turns a failure of this async action into AccountAction.Error
            // carrying the failed action.
            next(action, dispatcher, ErrorActionFactory.errorFactory)
        } else if(action is AccountAction){
            // The reducer works against the current value. An action that is neither async nor an
            // account action falls through both branches and is ignored.
            val newState = AccountReducer.reduce(action, _mutableState.value)
            Napier.d("new state status:" + newState.status)
            _mutableState.value = newState
        }
    }
}
