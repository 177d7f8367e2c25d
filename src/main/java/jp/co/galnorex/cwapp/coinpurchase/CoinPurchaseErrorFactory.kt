/*
 * Holds a shared lambda that wraps an app error and the async action that failed into a
 * coin-purchase error action.
 */
package jp.co.galnorex.cwapp.coinpurchase

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction

object CoinPurchaseErrorFactory {

    val errorFactory: (AppError, AsyncAction) -> Action = { error: AppError, errorAction: AsyncAction ->
        CoinPurchaseAction.Error(error, errorAction)
    }

}
