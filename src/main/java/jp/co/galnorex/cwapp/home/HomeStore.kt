/*
 * Acts as the home screen's store by sending each dispatched action down one of two paths. Async
 * actions go to a thunk middleware, with failures turned into home error actions. Home actions go
 * through the reducer, and the resulting state replaces the current one. Observers read that state
 * through a read-only state flow.
 */
package jp.co.galnorex.cwapp.home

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

class HomeStore : ViewStore<HomeState>(), Middleware {

    private val thunkMiddleware = ThunkMiddleware()

    /**
     * Starts in the initialize status with every content section empty.
     */
    private val _mutableState = MutableStateFlow<HomeState>(HomeState(status = Status.Initialize))

    override fun dispatch(action: Action) {
        // The async check comes first, so an action that is both kinds goes to the middleware.
        // Actions of any other kind are ignored.
        if (action is AsyncAction) {
            next(action, dispatcher, HomeErrorActionFactory)
        } else if (action is HomeAction) {
            // The reducer always reads the latest value, so home actions are applied one after
            // another on top of each other's results.
            val new = HomeReducer.reduce(action, _mutableState.value)
            Napier.d("new state status:" + new.status)
            _mutableState.value = new
        }
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action,
    ) {
        thunkMiddleware.next(action, dispatcher, errorAction)
    }

    override fun observeState(): StateFlow<HomeState> = _mutableState.asStateFlow()

    override fun onCleared() {
        super.onCleared()
    }

}
