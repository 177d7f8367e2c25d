/*
 * Holds ComicListState in a StateFlow and routes dispatched actions. Async actions go to a
 * ThunkMiddleware along with a builder that wraps errors into ComicListAction.Error, while
 * ComicListActions run through ComicListReducer at once. Any other action falls through the when
 * and is ignored.
 */
package jp.co.galnorex.cwapp.comiclist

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

class ComicListStore : ViewStore<ComicListState>(), Middleware {

    private val thunkMiddleware = ThunkMiddleware()

    /**
     * Starts in Initialize with no next page and an empty list.
     */
    private val _mutableState =
        MutableStateFlow(ComicListState(Status.Initialize, false, listOf()))

    override fun observeState(): StateFlow<ComicListState> {
        return _mutableState.asStateFlow()
    }

    override fun dispatch(action: Action) {
        when (action) {
            is AsyncAction -> {
                // The lambda turns an AppError into an Error action that keeps the failing
                // AsyncAction.
                next(action, dispatcher) { error, asyncAction ->
                    ComicListAction.Error(error, asyncAction)
                }
            }
            is ComicListAction -> {
                // StateFlow skips emission when the reduced state equals the old one.
                val state = ComicListReducer.reduce(action, _mutableState.value)
                _mutableState.value = state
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


    override fun onCleared() {
        super.onCleared()
    }
}
