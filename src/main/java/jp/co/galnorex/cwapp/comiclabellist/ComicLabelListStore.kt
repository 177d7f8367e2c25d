/*
 * Keeps the label list state in a StateFlow and routes dispatched actions by type. Async actions
 * go to a ThunkMiddleware along with the store's dispatcher and ComicLabelListErrorFactory. List
 * actions run through ComicLabelListReducer, and the result replaces the current state.
 */
package jp.co.galnorex.cwapp.comiclabellist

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

class ComicLabelListStore : ViewStore<ComicLabelListState>(), Middleware {
    private val thunkMiddleware: Middleware = ThunkMiddleware()
    /**
     * State starts at Status.Initialize with an empty label list, and observers read it through
     * observeState as a read-only StateFlow.
     */
    private val _mutableState = MutableStateFlow(ComicLabelListState(status = Status.Initialize))

    override fun dispatch(action: Action) {
        if (action is AsyncAction) {
            next(action, dispatcher, ComicLabelListErrorFactory)
        } else if (action is ComicLabelListAction) {
            val newState = ComicLabelListReducer.reduce(action, _mutableState.value)
            Napier.d("new state status:${newState.status}")
            _mutableState.value = newState
        }
    }

    override fun next(action: AsyncAction, dispatcher: StoreDispatcher, errorAction: (AppError, AsyncAction) -> Action) {
        thunkMiddleware.next(action, dispatcher, errorAction)
    }

    override fun observeState(): StateFlow<ComicLabelListState> = _mutableState.asStateFlow()

    override fun onCleared() {
        super.onCleared()
    }
}
