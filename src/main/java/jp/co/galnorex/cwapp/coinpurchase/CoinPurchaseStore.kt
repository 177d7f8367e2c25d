/*
 * A Redux-style store for the coin purchase screen. Plain CoinPurchaseAction values are reduced
 * synchronously into a MutableStateFlow. AsyncAction values go to a ThunkMiddleware, with failures
 * mapped to CoinPurchaseAction.Error. Observers read the state through a read-only StateFlow.
 */
package jp.co.galnorex.cwapp.coinpurchase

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

class CoinPurchaseStore : ViewStore<CoinPurchaseState>(), Middleware {

    private val delegate = ThunkMiddleware()
    /**
     * Starts in Status.Initialize, with every other field at its default, which means NORMAL mode.
     */
    private val _mutableState = MutableStateFlow(CoinPurchaseState(Status.Initialize))

    override fun dispatch(action: Action) {
        // Actions that are neither AsyncAction nor CoinPurchaseAction match no branch and are
        // ignored.
        when (action) {
            is AsyncAction -> next(action, dispatcher) { error, asyncAction ->
                CoinPurchaseAction.Error(error, asyncAction)
            }
            is CoinPurchaseAction -> {
                val reducerState = CoinPurchaseReducer.reduce(action, _mutableState.value)
                Napier.d("new state status:${reducerState.status}")
                // Assigning the value publishes the new state to collectors. StateFlow drops a
                // value equal to the current one, and for this data class equality compares every
                // field.
                _mutableState.value = reducerState
            }
        }
    }

    /**
     * Passes the inherited dispatcher and the error mapper straight to the thunk middleware.
     */
    override fun next(action: AsyncAction, dispatcher: StoreDispatcher, errorAction: (AppError, AsyncAction) -> Action) {
        delegate.next(action, dispatcher, errorAction)
    }

    override fun observeState(): StateFlow<CoinPurchaseState> = _mutableState.asStateFlow()

    override fun onCleared() {
        super.onCleared()
    }
}
