/*
 * Defines the actions the ranking list reducer accepts: status changes, a failure, and fetched
 * pages that either replace the list or extend it.
 */
package jp.co.galnorex.cwapp.ranking.list

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.redux.Action

sealed class RankingListAction : Action {
    data object Init : RankingListAction()
    data object Loading : RankingListAction()
    /**
     * Carries the failed action next to the error, and the reducer copies both into
     * Status.Failure.
     */
    data class Error(val error: AppError, val action: Action) : RankingListAction()
    data class Refresh(val data: List<ComicOverviewModel>) : RankingListAction()
    data class LoadMore(val data: List<ComicOverviewModel>) : RankingListAction()
}
