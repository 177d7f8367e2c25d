/*
 * Holds the ranking list state in a MutableStateFlow and exposes it read-only to observers. Async
 * actions go to a ThunkMiddleware together with the store's dispatcher. Plain ranking actions are
 * reduced synchronously against the current value, and the result is written back.
 */
package jp.co.galnorex.cwapp.ranking.list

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

class RankingListStore :
    ViewStore<RankingListState>(),
    Middleware {

    private val thunkMiddleware = ThunkMiddleware()

    /**
     * Starts with an empty list, Status.Initialize and hasNextPage false.
     */
    private val _mutableState = MutableStateFlow(
        RankingListState(
            hasNextPage = false,
            status = Status.Initialize,
            pagedList = emptyList()
        )
    )

    override fun observeState(): StateFlow<RankingListState> = _mutableState.asStateFlow()

    override fun dispatch(action: Action) {
        // An action that is neither async nor a RankingListAction matches neither branch and is
        // ignored.
        if (action is AsyncAction) {
            // The error factory wraps the AppError and the failing async action into
            // RankingListAction.Error.
            next(action, dispatcher) { error, errorAction ->
                RankingListAction.Error(error, errorAction)
            }
        } else if (action is RankingListAction) {
            val next = RankingListReducer.reduce(action, _mutableState.value)
            Napier.d("new state status:${next.status}")
            // Assigning value publishes to observeState collectors; StateFlow skips the emission
            // when the new state equals the old one.
            _mutableState.value = next
        }
    }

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
