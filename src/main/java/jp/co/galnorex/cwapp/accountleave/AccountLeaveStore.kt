/*
 * Keeps the account-leave state in a StateFlow and routes each dispatched action. Async actions go
 * to the thunk middleware, with ErrorActionFactory turning failures into errors. Plain
 * account-leave actions run through AccountLeaveReducer, and the result replaces the stored state.
 * Observers read that state through observeState.
 */
package jp.co.galnorex.cwapp.accountleave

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

class AccountLeaveStore : ViewStore<AccountLeaveState>(), Middleware {
    private val thunkMiddleware = ThunkMiddleware()

    /**
     * Starts as Success with isDeletedUser false, before any action arrives.
     */
    private val _mutableState = MutableStateFlow(
        AccountLeaveState(
            status = Status.Success,
            isDeletedUser = false
        )
    )

    override fun dispatch(action: Action) {
        // An action that is neither an AsyncAction nor an AccountLeaveAction matches no branch and
        // is dropped.
        when (action) {
            is AsyncAction -> next(action, dispatcher, ErrorActionFactory)
            is AccountLeaveAction -> {
                AccountLeaveReducer.reduce(action, _mutableState.value).also { newState ->
                    Napier.d("new state status:${newState.status}")
                    _mutableState.value = newState
                }
            }
        }
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action
    ) {
        thunkMiddleware.next(action, dispatcher, errorAction)
    }

    /**
     * Read-only view, so outside code can only change state by dispatching actions.
     */
    override fun observeState(): StateFlow<AccountLeaveState> {
        return _mutableState.asStateFlow()
    }

    override fun onCleared() {
        super.onCleared()
    }
}
