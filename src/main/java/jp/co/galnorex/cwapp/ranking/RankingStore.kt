/*
 * Holds ranking state in a StateFlow and routes dispatched actions: async actions go to a thunk
 * middleware with RankingErrorFactory as the error builder, while RankingActions are reduced
 * synchronously into a new state. Observers get a read-only view, and the store starts at
 * Status.Initialize with no categories.
 */
package jp.co.galnorex.cwapp.ranking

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

class RankingStore : ViewStore<RankingState>(), Middleware {
    private val thunkMiddleware = ThunkMiddleware()
    private val _mutableState = MutableStateFlow(
        RankingState(
            status = Status.Initialize
        )
    )

    override fun dispatch(action: Action) {
        // Actions that are neither AsyncAction nor RankingAction match no branch and are ignored.
        when (action) {
            is AsyncAction -> {
                next(action, dispatcher, RankingErrorFactory)
            }

            is RankingAction -> {
                val newState = RankingReducer.reduce(action, _mutableState.value)
                Napier.d("new state status:" + newState.status.toString())
                // Assigning the value replaces the state; StateFlow skips emission when the new
                // state equals the old one.
                _mutableState.value = newState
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

    override fun observeState(): StateFlow<RankingState> {
        return _mutableState.asStateFlow()
    }

    /**
     * Adds no cleanup beyond the superclass.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
