/*
 * Keeps the rental episode state in a StateFlow that starts at Status.Initialize and routes
 * dispatched actions: async actions go to a thunk middleware, and rental episode actions go
 * through RentalEpisodeReducer. Views read each new state through observeState.
 */
package jp.co.galnorex.cwapp.rentalepisode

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

class RentalEpisodeStore :
    ViewStore<RentalEpisodeState>(),
    Middleware {
    private val thunkMiddleware = ThunkMiddleware()

    private val _mutableState =
        MutableStateFlow(
            RentalEpisodeState(
                status = Status.Initialize,
            ),
        )

    override fun dispatch(action: Action) {
        // Actions that are neither async nor RentalEpisodeAction fall through both branches and
        // leave the state unchanged.
        if (action is AsyncAction) {
            // The error mapper wraps a failure and the failing async action into
            // RentalEpisodeAction.Error, whose two fields the reducer stores in Status.Failure.
            next(action, dispatcher) { error, asyncAction -> RentalEpisodeAction.Error(error, asyncAction) }
        } else if (action is RentalEpisodeAction) {

            val state = RentalEpisodeReducer.reduce(action, _mutableState.value)
            Napier.d("new state status:${state.status}")

            _mutableState.value = state
        }
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action,
    ) {
        thunkMiddleware.next(action, dispatcher, errorAction)
    }

    override fun observeState(): StateFlow<RentalEpisodeState> {
        return _mutableState.asStateFlow()
    }
}
