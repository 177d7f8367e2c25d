/*
 * Acts as a (AppError, AsyncAction) -> SplashAction function that wraps the error and the failed
 * action into SplashAction.Error.
 */
package jp.co.galnorex.cwapp.splash

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

object SplashErrorFactory : (AppError, AsyncAction) -> SplashAction {

    override fun invoke(error: AppError, errorAction: AsyncAction): SplashAction {
        return SplashAction.Error(error, errorAction)
    }
}
