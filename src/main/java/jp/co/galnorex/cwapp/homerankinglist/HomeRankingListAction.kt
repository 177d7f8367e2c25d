/*
 * Defines the actions that drive the home ranking list: loading, a loaded comic list, and a
 * failure that carries the error and the action that failed.
 */
package jp.co.galnorex.cwapp.homerankinglist

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.redux.Action

sealed class HomeRankingListAction : Action {

    /**
     * データ読み込み中
     */
    data object Loading : HomeRankingListAction()

    /**
     * 読み込み成功
     */
    data class Data(val comics: List<ComicOverviewModel>) : HomeRankingListAction()

    /**
     * 読み込み失敗
     */
    data class Error(val error: AppError, val action: Action) : HomeRankingListAction()

    /**
     * Init sets the status to Success but leaves the current comics unchanged.
     */
    data object Init : HomeRankingListAction()
}
