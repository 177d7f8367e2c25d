/*
 * Wraps an AppError and the failed AsyncAction into RankingAction.Error; RankingStore supplies it
 * as the error builder when dispatching async actions.
 */
package jp.co.galnorex.cwapp.ranking

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction

/**
 * RankingSequenceのエラーアクション生成
 *
 */
object RankingErrorFactory : Function2<AppError, AsyncAction, Action> {
    override fun invoke(error: AppError, errorAction: AsyncAction): Action {
        return RankingAction.Error(error, errorAction)
    }
}
