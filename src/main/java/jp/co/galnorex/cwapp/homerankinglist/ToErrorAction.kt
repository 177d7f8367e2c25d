/*
 * Turns an error and the async action that raised it into an Error action, which the reducer
 * stores as a Failure status.
 */
package jp.co.galnorex.cwapp.homerankinglist

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction

/**
 * エラー発生時のactionからHomeRankingListAction.Errorを作成するクラス
 */
object ToErrorAction : (AppError, AsyncAction) -> Action {
    override fun invoke(
        error: AppError,
        errorAction: AsyncAction
    ): Action = HomeRankingListAction.Error(error, errorAction)
}
