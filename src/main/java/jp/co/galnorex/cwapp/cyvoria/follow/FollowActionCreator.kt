/*
 * Builds the asynchronous actions that fetch the follow list: load() for the first page and
 * loadMore(offset) for later ones. Each returns a cold flow, so nothing runs until the store
 * collects it, and the work is handed to a helper object that emits actions into that flow's
 * collector.
 */
package jp.co.galnorex.cwapp.cyvoria.follow

import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetZalvaTia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class FollowActionCreator(internal val _getZalvaTia: GetZalvaTia) {

    fun load(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            fetchZalvaTia()
        }
    }

    /**
     * Loading, then the first page; a failure reaches the store's middleware, whose error action
     * carries load() for the retry.
     */
    private suspend fun FlowCollector<Action>.fetchZalvaTia() {
        FetchZalvaTia(this@FollowActionCreator).invoke(this)
    }


    /**
     * The offset is fixed when the action is built, so collecting the same action again repeats
     * the same page request.
     */
    fun loadMore(offset: Int): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            loadMoreZalvaTia(offset)
        }
    }

    private suspend fun FlowCollector<Action>.loadMoreZalvaTia(offset: Int) {
        LoadMoreZalvaTia(this@FollowActionCreator, offset).invoke(this)
    }
}
