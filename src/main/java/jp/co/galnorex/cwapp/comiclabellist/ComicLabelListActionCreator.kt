/*
 * Wraps the label fetch in an AsyncAction whose flow emits Loading, then calls GetComicLabels with
 * None and emits Data with the result.
 */
package jp.co.galnorex.cwapp.comiclabellist

import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetComicLabels
import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ComicLabelListActionCreator(private val _getComicLabels: GetComicLabels) {
    fun load(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            emit(ComicLabelListAction.Loading)
            // If this call throws, Data is never emitted and Loading is the last action from this
            // flow.
            val list = _getComicLabels.execute(None)
            emit(ComicLabelListAction.Data(list))
        }
    }
}
