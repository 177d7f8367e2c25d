/*
 * Holds the comic label screen state in a flow that starts at Initialize and changes only through
 * dispatch. Async actions go to a thunk middleware with a mapper that turns failures into error
 * actions, while screen actions pass straight through the reducer, and observers read the result
 * from observeState.
 */
package jp.co.galnorex.cwapp.comiclabel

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

class ComicLabelStore() : ViewStore<ComicLabelState>(), Middleware {

    private val middlewareDelegate: Middleware = ThunkMiddleware()
    private val _mutableState = MutableStateFlow(ComicLabelState(status = Status.Initialize))

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Actions that are neither async nor screen actions match no branch and are ignored.
     */
    override fun dispatch(action: Action) {
        when (action) {
            is AsyncAction -> next(action, dispatcher) { error, asyncAction ->
                ComicLabelAction.Error(error, asyncAction)
            }
            is ComicLabelAction -> {
                val newState = ComicLabelReducer.reduce(action, _mutableState.value)
                Napier.d("new state status:${newState.status}")
                _mutableState.value = newState
            }
        }
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (error: AppError, action: AsyncAction) -> Action
    ) {
        middlewareDelegate.next(action, dispatcher, errorAction)
    }

    /**
     * This is a read-only view, so collectors cannot set the state themselves.
     */
    override fun observeState(): StateFlow<ComicLabelState> = _mutableState.asStateFlow()
}
