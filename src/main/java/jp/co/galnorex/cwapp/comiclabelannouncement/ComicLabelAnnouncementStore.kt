/*
 * Holds the announcement state in a StateFlow and routes every dispatched action. Async actions go
 * to a thunk middleware, and the announcement actions they emit come back through dispatch. Those
 * actions are reduced synchronously into the flow that observeState exposes.
 */
package jp.co.galnorex.cwapp.comiclabelannouncement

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

class ComicLabelAnnouncementStore : ViewStore<ComicLabelAnnouncementState>(), Middleware {
    private val thunkMiddleware = ThunkMiddleware()

    /**
     * Starts in Initialize with an empty list and no next page, so nothing is shown until a load
     * action is dispatched.
     */
    private val _mutableState = MutableStateFlow(
        ComicLabelAnnouncementState(
            status = Status.Initialize,
            hasNextPage = false,
            pagedList = emptyList()
        )
    )

    override fun dispatch(action: Action) {
        // Actions of any other type match neither branch and are ignored. A failed async action
        // becomes an Error that wraps that same action, so the Failure status records which
        // request failed.
        when(action) {
            is AsyncAction -> next(action, dispatcher) { error, asyncAction ->
                ComicLabelAnnouncementAction.Error(error, asyncAction)
            }
            is ComicLabelAnnouncementAction ->
                _mutableState.value = ComicLabelAnnouncementReducer.reduce(
                    action, _mutableState.value
                )
        }
    }

    override fun next(action: AsyncAction, dispatcher: StoreDispatcher, errorAction: (AppError, AsyncAction) -> Action) {
        thunkMiddleware.next(action, dispatcher, errorAction)
    }

    override fun observeState(): StateFlow<ComicLabelAnnouncementState> = _mutableState.asStateFlow()

    override fun onCleared() {
        super.onCleared()
    }
}
