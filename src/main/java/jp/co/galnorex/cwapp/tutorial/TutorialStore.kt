/*
 * Holds tutorial state in a StateFlow and routes dispatched actions. Async actions go to a thunk
 * middleware, which is given TutorialAction::Error to build failure actions. Plain tutorial
 * actions are reduced synchronously and published. Actions of any other type are ignored.
 */
package jp.co.galnorex.cwapp.tutorial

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

class TutorialStore() : ViewStore<TutorialState>(), Middleware {
    private val thunkMiddleware = ThunkMiddleware()

    /**
     * Both statuses start as Initialize, and the list stays empty until a Data action arrives.
     */
    private val _mutableState = MutableStateFlow(
        TutorialState(
            status = Status.Initialize,
            signupUserStatus = Status.Initialize,
            comicCategories = listOf(),
        )
    )

    override fun dispatch(action: Action) {
        if (action is AsyncAction) {
            next(action, dispatcher, TutorialAction::Error)
        } else if (action is TutorialAction) {
            // Reduces against the current value and then replaces it, so collectors of
            // observeState receive each new state in turn.
            val newState = TutorialReducer.reduce(action, _mutableState.value)
            Napier.d("new state status:" + newState.status)
            _mutableState.value = newState
        }
    }

    /**
     * Only forwards to the thunk middleware, which runs the async action and feeds its actions
     * back through the dispatcher.
     */
    override fun next(action: AsyncAction, dispatcher: StoreDispatcher, errorAction: (error: AppError, action: AsyncAction) -> Action) {
        thunkMiddleware.next(action, dispatcher, errorAction)
    }

    /**
     * Callers get a read-only view, so state changes go only through dispatch.
     */
    override fun observeState(): StateFlow<TutorialState> = _mutableState.asStateFlow()

    override fun onCleared() {
        super.onCleared()
    }
}
