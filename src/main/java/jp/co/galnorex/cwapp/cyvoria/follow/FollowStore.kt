/*
 * Redux-style store for the follow list. Async actions go to a thunk middleware, and plain
 * FollowActions are reduced into a state flow that observers read. While the store lives, each
 * follow-update notification becomes an UpdateFollow dispatch.
 */
package jp.co.galnorex.cwapp.cyvoria.follow

import io.github.aakira.napier.Napier
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.redux.Middleware
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.StoreDispatcher
import jp.co.galnorex.cwapp.redux.ThunkMiddleware
import jp.co.galnorex.cwapp.redux.ViewStore
import jp.co.galnorex.cwapp.sideeffect.comic.FollowComicEffect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FollowStore : ViewStore<FollowState>(), Middleware {

    /**
     * Runs AsyncActions; this store only forwards them to it.
     */
    private val delegate = ThunkMiddleware()

    /**
     * Starts in Initialize with an empty list and no next page; only dispatch replaces it.
     */
    private val _mutableState: MutableStateFlow<FollowState> = MutableStateFlow(
        FollowState(status = Status.Initialize, hasNextPage = false, pagedList = listOf())
    )

    init {
        // フォロー更新の通知を購読し、更新アクションを発行する
        viewModelScope.launch {
            FollowComicEffect.updateFollow.collectLatest {
                this@FollowStore.dispatch(FollowAction.UpdateFollow)
            }
        }
    }

    override fun dispatch(action: Action) {
        // Actions that are neither AsyncAction nor FollowAction are ignored.
        when (action) {
            is AsyncAction -> next(action, dispatcher, ErrorActionFactory)
            is FollowAction -> {
                // The reducer turns the current value into a new state; assigning it then
                // publishes it to observers.
                val newState = FollowReducer.reduce(action, _mutableState.value)
                Napier.d("new state status:${newState.status}")
                _mutableState.value = newState
            }
        }
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action
    ) {
        delegate.next(action, dispatcher, errorAction)
    }

    override fun observeState(): StateFlow<FollowState> {
        return _mutableState.asStateFlow()
    }

    override fun onCleared() {
        super.onCleared()
    }
}
