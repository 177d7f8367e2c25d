/*
 * Routes actions for the episodes screen. Async actions go to a ThunkMiddleware, with
 * EpisodesErrorMapper for failures. EpisodesAction values are reduced synchronously into a
 * MutableStateFlow, which the view observes through observeState.
 */
package jp.co.galnorex.cwapp.episodes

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

/**
 * Episodes per page, used by the reducer both to split pages and to decide whether tabs are shown.
 */
internal const val EPISODE_PAGE_LIMIT = 100

class EpisodesStore : ViewStore<EpisodesState>(), Middleware {

    private val thunkMiddleware = ThunkMiddleware()
    private val _mutableState = MutableStateFlow(EpisodesState(Status.Initialize))

    override fun dispatch(action: Action) {
        // AsyncAction is tested first, so an action of both types goes to the middleware, and any
        // other action is ignored.
        when (action) {
            is AsyncAction ->
                next(action, dispatcher, EpisodesErrorMapper)
            is EpisodesAction -> {
                val state = EpisodesReducer.reduce(action, _mutableState.value)
                Napier.d("new state status:" + state.status)
                _mutableState.value = state
            }
        }
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action
    ) =
        thunkMiddleware.next(action, dispatcher, errorAction)

    override fun observeState(): StateFlow<EpisodesState> =
        _mutableState.asStateFlow()
}
