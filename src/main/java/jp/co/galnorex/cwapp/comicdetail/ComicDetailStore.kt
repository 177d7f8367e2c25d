/*
 * Holds the comic detail screen state and routes dispatched actions. Async actions go to a thunk
 * middleware, and ErrorActionFactory turns their failures into ComicDetailAction.Error.
 * ComicDetailAction values are reduced synchronously into a StateFlow that observers read.
 */
package jp.co.galnorex.cwapp.comicdetail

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

class ComicDetailStore : ViewStore<ComicDetailState>(), Middleware {

    private val thunkMiddleware = ThunkMiddleware()

    /**
     * Starts at Status.Initialize until the first reduced action replaces it.
     */
    private val _mutableState = MutableStateFlow(ComicDetailState(Status.Initialize))

    override fun dispatch(action: Action) {
        // Actions that are neither AsyncAction nor ComicDetailAction match no branch and are
        // ignored.
        when (action) {
            is AsyncAction -> this.next(action, dispatcher, ErrorActionFactory)
            is ComicDetailAction -> {
                val newState = ComicDetailReducer.reduce(action, _mutableState.value)
                Napier.d("new state status:${newState.status}")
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

    override fun observeState(): StateFlow<ComicDetailState> {
        // Exposes a read-only view, so only dispatch can change the state.
        return _mutableState.asStateFlow()
    }

    override fun onCleared() {
        super.onCleared()
    }
}
