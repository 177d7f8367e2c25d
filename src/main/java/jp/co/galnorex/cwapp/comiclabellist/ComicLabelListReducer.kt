/*
 * Pure reducer for the label list: Loading sets Processing, Data sets Success and replaces the
 * labels, and Error sets Failure with the error and its action.
 */
package jp.co.galnorex.cwapp.comiclabellist

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object ComicLabelListReducer : Reducer<ComicLabelListAction, ComicLabelListState> {
    override fun reduce(action: ComicLabelListAction, state: ComicLabelListState): ComicLabelListState =
        when (action) {
            is ComicLabelListAction.Loading -> state.copy(status = Status.Processing)
            is ComicLabelListAction.Data -> state.copy(status = Status.Success, comicLabels = action.comicLabels)
            is ComicLabelListAction.Error -> state.copy(status = Status.Failure(action.error, action.action))
        }
}
