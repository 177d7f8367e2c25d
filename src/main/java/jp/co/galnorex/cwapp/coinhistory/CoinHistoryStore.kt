/*
 * Keeps coin history state in a MutableStateFlow and routes dispatched actions. AsyncActions go
 * through a ThunkMiddleware, and CoinHistoryActions are reduced at once into the next state.
 * Callers watch changes through the read-only flow from observeState.
 */
package jp.co.galnorex.cwapp.coinhistory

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

class CoinHistoryStore : ViewStore<CoinHistoryState>(), Middleware {
    private val thunkMiddleware = ThunkMiddleware()

    /**
     * Starts as Initialize with an empty list and no next page, so nothing shows until a load is
     * dispatched.
     */
    private val _mutableState = MutableStateFlow(
        CoinHistoryState(
            status = Status.Initialize,
            hasNextPage = false,
            pagedList = emptyList()
        )
    )

    override fun dispatch(action: Action) {
        // Actions that are neither AsyncAction nor CoinHistoryAction match no branch and are
        // ignored.
        when (action) {
            is AsyncAction -> {
                // The lambda turns a failure into CoinHistoryAction.Error carrying the AsyncAction
                // that failed. The reducer stores it in Status.Failure with the error.
                next(action, dispatcher) { error, asyncAction -> CoinHistoryAction.Error(error, asyncAction) }
            }

            is CoinHistoryAction -> {
                // The reducer takes the current value as input, so each action builds on the state
                // the previous one left.
                val nextState = CoinHistoryReducer.reduce(action, _mutableState.value)
                Napier.d("new state status:${nextState.status}")
                _mutableState.value = nextState
            }
        }
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action
    ) {
        // Passes the action, dispatcher and error mapper unchanged to the store's single
        // ThunkMiddleware.
        thunkMiddleware.next(action, dispatcher, errorAction)
    }

    override fun observeState(): StateFlow<CoinHistoryState> {
        return _mutableState.asStateFlow()
    }

    override fun onCleared() {
        super.onCleared()
    }

}
