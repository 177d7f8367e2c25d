/*
 * Keeps the home ranking state in a state flow and routes each dispatched action. Async actions go
 * to the delegated thunk middleware, with ToErrorAction for failures. List actions pass through
 * the reducer and overwrite the state, which screens read through observeState.
 */
package jp.co.galnorex.cwapp.homerankinglist

import io.github.aakira.napier.Napier
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.redux.Middleware
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ThunkMiddleware
import jp.co.galnorex.cwapp.redux.ViewStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeRankingListStore :
    ViewStore<HomeRankingListState>(),
    Middleware by ThunkMiddleware() {

    /**
     * Starts as Initialize with an empty list until the first action is reduced.
     */
    private val _mutableState = MutableStateFlow(
        HomeRankingListState(
            status = Status.Initialize,
            comics = listOf()
        )
    )

    override fun dispatch(action: Action) {

        // Actions that are neither async nor list actions match no branch and are dropped.
        if (action is AsyncAction) {
            next(action, dispatcher, ToErrorAction)
        } else if (action is HomeRankingListAction) {
            val state = HomeRankingListReducer.reduce(action, _mutableState.value)
            Napier.d("new state status:" + state.status)

            _mutableState.value = state
        }
    }

    override fun observeState(): StateFlow<HomeRankingListState> {
        return _mutableState.asStateFlow()
    }

    override fun onCleared() {
        super.onCleared()
    }
}
