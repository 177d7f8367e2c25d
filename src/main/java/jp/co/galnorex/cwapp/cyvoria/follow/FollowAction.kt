/*
 * Actions for the follow list store, each turned into a new FollowState by FollowReducer; the data
 * actions carry a fetched page of comics.
 */
package jp.co.galnorex.cwapp.cyvoria.follow

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.comic.ComicStockModel
import jp.co.galnorex.cwapp.redux.Action

sealed class FollowAction : Action {
    data object Init : FollowAction()
    data object Loading : FollowAction()
    /**
     * action is the one that failed; the reducer keeps it in Status.Failure so it can be
     * dispatched again.
     */
    data class Error(val error: AppError, val action: Action) : FollowAction()
    data class Refresh(val data: List<ComicStockModel>) : FollowAction()
    data class LoadMore(val data: List<ComicStockModel>) : FollowAction()
    /**
     * Only marks the list as out of date and carries no data.
     */
    data object UpdateFollow : FollowAction()
}
