/*
 * Holds the search screen state and routes actions. Async actions go to a thunk middleware, with
 * ErrorActionMapper turning failures into actions, while plain SearchActions are reduced
 * synchronously into a new state. The state lives in one MutableStateFlow, exposed read-only
 * through observeState, so only dispatch changes it.
 */
package jp.co.galnorex.cwapp.search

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

class SearchStore : Middleware, ViewStore<SearchState>() {
    private val thunkMiddleware = ThunkMiddleware()
    /**
     * Starts in Initialize status with CONTENT mode before any action arrives.
     */
    private val mutableState = MutableStateFlow<SearchState>(
        SearchState(
            Status.Initialize, SearchMode.CONTENT
        )
    )

    override fun dispatch(action: Action) {
        // AsyncAction is checked first; an action of neither kind falls through and changes
        // nothing.
        when (action) {
            is AsyncAction -> {
                next(action, dispatcher, ErrorActionMapper.instance)
            }
            is SearchAction -> {
                // The reducer gets the current state and its result replaces it whole. A result
                // equal to the old state emits nothing to StateFlow collectors.
                val newState = SearchReducer.reduce(action, mutableState.value)
                Napier.d("new state status:${newState.status}")
                mutableState.value = newState
            }
        }
    }

    override fun next(action: AsyncAction, dispatcher: StoreDispatcher, errorAction: (AppError, AsyncAction) -> Action) {
        thunkMiddleware.next(action, dispatcher, errorAction)
    }

    /**
     * Read-only view, so observers can collect the state but never set it.
     */
    override fun observeState(): StateFlow<SearchState> {
        return mutableState.asStateFlow()
    }
}
