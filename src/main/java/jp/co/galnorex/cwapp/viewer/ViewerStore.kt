/*
 * Keeps the viewer screen's state in a StateFlow and is the single entry point for actions.
 * Asynchronous actions go to a thunk middleware, while plain viewer actions run through
 * ViewerReducer and the result is published. Observers therefore see whole states that replace one
 * another, one at a time.
 */
package jp.co.galnorex.cwapp.viewer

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

class ViewerStore : ViewStore<ViewerState>(), Middleware {
    private val thunkMiddleware = ThunkMiddleware()
    /**
     * Starts in Status.Initialize with every content field empty until the first action arrives.
     */
    private val _mutableState = MutableStateFlow(ViewerState(status = Status.Initialize))

    override fun observeState(): StateFlow<ViewerState> = _mutableState.asStateFlow()

    override fun dispatch(action: Action) {
        // The async check runs first, so an action that is both an AsyncAction and a ViewerAction
        // goes to the middleware and never reaches the reducer. Any other non-viewer action is
        // dropped without effect.
        if (action is AsyncAction) {
            // Failures are wrapped in ViewerAction.Error together with the async action that
            // failed, so the resulting Failure status records which action failed.
            next(action, dispatcher) { error, asyncAction -> ViewerAction.Error(error, asyncAction) }
            return
        } else if (action !is ViewerAction) {
            return
        }
        val state = ViewerReducer.reduce(action, _mutableState.value)
        Napier.d("new state status:${state.status}")
        // A StateFlow does not emit a value equal to its current one, so a reduction that changes
        // nothing does not notify observers.
        _mutableState.value = state
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action
    ) {
        return thunkMiddleware.next(action, dispatcher, errorAction)
    }
}
