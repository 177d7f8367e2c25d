/*
 * Routes dispatched actions. Async actions go to a ThunkMiddleware with a function that wraps a
 * failure in EpisodeListAction.Error. EpisodeListAction values are reduced synchronously into a
 * MutableStateFlow, which observers read through observeState. Actions of any other type are
 * ignored.
 */
package jp.co.galnorex.cwapp.episodes.list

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

class EpisodeListStore : ViewStore<EpisodeListState>(), Middleware {

    private val thunkMiddleware: ThunkMiddleware = ThunkMiddleware()

    /**
     * Only the initial state uses Initialize; Init, Load and Error all replace it.
     */
    private val _mutableState = MutableStateFlow(EpisodeListState(status = Status.Initialize))

    override fun dispatch(action: Action) {
        if (action is AsyncAction) {
            // The errorAction lambda pairs the error with the async action that failed, and the
            // reducer stores both in Status.Failure.
            this.next(action = action, dispatcher = dispatcher, errorAction = { error, asyncAction -> EpisodeListAction.Error(error, asyncAction) })
        } else if (action is EpisodeListAction) {
            // Reads the current value and writes the reduced result back, so each action builds on
            // the state left by the previous one.
            val state = EpisodeListReducer.reduce(action, _mutableState.value)
            Napier.d("new state status:${state.status}")
            _mutableState.value = state
        }
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action
    ) = thunkMiddleware.next(action = action, dispatcher = dispatcher, errorAction = errorAction)

    override fun observeState(): StateFlow<EpisodeListState> = _mutableState.asStateFlow()
}
