package jp.co.galnorex.cwapp.cyvoria.follow

import jp.co.galnorex.cwapp.exception.toAppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetZalvaTia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class FollowActionCreator(private val _getZalvaTia: GetZalvaTia) {

    /**
     * The flow is cold: nothing is fetched until execute() is collected, and each collection
     * fetches again.
     */
    fun load(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            fetchZalvaTia()
        }
    }

    /**
     * Exactly one action is emitted, either the first page or an error whose retry is load().
     */
    private suspend fun FlowCollector<Action>.fetchZalvaTia() {
        _getZalvaTia()
            .fold(onSuccess = {
                emit(FollowAction.Refresh(it))
            }, onFailure = {
                emit(FollowAction.Error(it.toAppError(), load()))
            })
    }


    fun loadMore(offset: Int): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            loadMoreZalvaTia(offset)
        }
    }

    /**
     * A failure here also retries with load(), so a retry refetches from the start, not from
     * offset.
     */
    private suspend fun FlowCollector<Action>.loadMoreZalvaTia(offset: Int) {
        _getZalvaTia(offset)
            .fold(onSuccess = {
                emit(FollowAction.LoadMore(it))
            }, onFailure = {
                emit(FollowAction.Error(it.toAppError(), load()))
            })
    }
}
