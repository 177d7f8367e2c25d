/*
 * Turns an error and the async action that raised it into a CoinHistoryAction.Error, and can be
 * passed wherever a two-argument function is expected.
 */
package jp.co.galnorex.cwapp.coinhistory

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

object CoinHistoryErrorFactory : (AppError, AsyncAction) -> CoinHistoryAction {
    override fun invoke(error: AppError, errorAction: AsyncAction): CoinHistoryAction {
        return CoinHistoryAction.Error(error, errorAction)
    }
}
