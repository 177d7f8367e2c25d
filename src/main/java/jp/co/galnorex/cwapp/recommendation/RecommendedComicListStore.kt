/*
 * Holds the recommendation screen state in a StateFlow and routes dispatched actions: asynchronous
 * actions go to a thunk middleware, and recommendation list actions pass through the reducer,
 * whose result replaces the current value. Observers read the same flow through a read-only view.
 * State starts at Status.Initialize with no comics.
 */
package jp.co.galnorex.cwapp.recommendation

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

class RecommendedComicListStore :
    ViewStore<RecommendedComicListState>(),
    Middleware {

    private val thunkMiddleware = ThunkMiddleware()

    private val _mutableState = MutableStateFlow(
        RecommendedComicListState(
            Status.Initialize
        )
    )

    /**
     * Actions of neither kind are ignored. The error mapper wraps a failure, together with the
     * async action that failed, into an Error action, which the reducer then stores in
     * Status.Failure.
     */
    override fun dispatch(action: Action) {
        if (action is AsyncAction) {
            next(action, dispatcher) { error, errorAction ->
                RecommendedComicListAction.Error(error, errorAction)
            }
        } else if (action is RecommendedComicListAction) {
            val state = RecommendedComicListReducer.reduce(action, _mutableState.value)
            Napier.d("new state status:${state.status}")

            // Setting the value notifies collectors of observeState; StateFlow skips the emission
            // when the new state equals the old one.
            _mutableState.value = state
        }
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action
    ) {
        thunkMiddleware.next(action, dispatcher, errorAction)
    }

    override fun observeState(): StateFlow<RecommendedComicListState> {
        return _mutableState
            .asStateFlow()
    }
}
