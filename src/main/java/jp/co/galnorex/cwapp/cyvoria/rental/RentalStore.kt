/*
 * Serves as the view store for the rental list. Async actions go to the thunk middleware. Plain
 * RentalActions are reduced at once into a MutableStateFlow, which observeState exposes as
 * read-only. On creation the store starts RentalUpdateObserver, and its state begins as Initialize
 * with an empty list and no next page.
 */
package jp.co.galnorex.cwapp.cyvoria.rental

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
import kotlinx.coroutines.launch

class RentalStore : ViewStore<RentalState>(), Middleware {

    private val thunkMiddleware = ThunkMiddleware()

    private val _mutableState: MutableStateFlow<RentalState> = MutableStateFlow(
        RentalState(
            status = Status.Initialize,
            pagedList = listOf(),
            hasNextPage = false
        )
    )

    init {
        // The observer is launched in viewModelScope, so its lifetime follows the store's scope
        // rather than any caller's.
        viewModelScope.launch {
            RentalUpdateObserver(this@RentalStore).observe()
        }
    }

    override fun dispatch(action: Action) {
        // Actions that are neither AsyncAction nor RentalAction match no branch and are silently
        // ignored.
        when (action) {
            is AsyncAction -> next(action, this@RentalStore.dispatcher, RentalErrorActionFactory())

            // Reducerでstateを生成して更新する
            is RentalAction -> {
                // Reads the latest state and replaces it with the result; StateFlow does not
                // re-emit a state equal to the current one.
                val newState = RentalReducer.reduce(action, _mutableState.value)
                Napier.d("new state status:" + newState.status)
                _mutableState.value = newState
            }
        }
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action
    ) {
        // Delegates to ThunkMiddleware, passing along the factory that builds the error action
        // when the async work fails.
        thunkMiddleware.next(action, dispatcher, errorAction)
    }

    override fun observeState(): StateFlow<RentalState> {
        // Callers receive a read-only view, so state changes only through dispatch.
        return _mutableState.asStateFlow()
    }

    override fun onCleared() {
        super.onCleared()
    }
}
