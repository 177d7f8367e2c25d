/*
 * Sends async actions to the thunk middleware and runs genre list actions synchronously through
 * the reducer, publishing each new state on a state flow. Action types that are neither are
 * ignored.
 */
package jp.co.galnorex.cwapp.genrelist

import io.github.aakira.napier.Napier
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.redux.Middleware
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ThunkMiddleware
import jp.co.galnorex.cwapp.redux.ViewStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GenreListStore: ViewStore<GenreListState>(),
    Middleware by ThunkMiddleware() {
    /**
     * Sole owner of the state; it starts at Initialize, and observers only get a read-only view of
     * it.
     */
    private val _mutableState = MutableStateFlow(GenreListState(Status.Initialize))
    override fun dispatch(action: Action) {
        if (action is AsyncAction) {
            // 路由到next进行异步任务的处理
            next(action, dispatcher, GenreListErrorFactory)
        } else if (action is GenreListAction) {
            // 直接使用reducer进行处理
            val state = GenreListReducer.reduce(action, _mutableState.value)
            Napier.d("new state status:${state.status}")
            // StateFlow skips emitting a new state that equals the current one by data class
            // equality.
            _mutableState.value = state
        }
    }

    override fun observeState(): StateFlow<GenreListState> {
        return _mutableState.asStateFlow()
    }

    override fun onCleared() {
        super.onCleared()
    }
}
