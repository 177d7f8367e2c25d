/*
 * Actions the splash reducer handles: loading, a required version up, tutorial and login status,
 * and an error paired with the action that failed.
 */
package jp.co.galnorex.cwapp.splash

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action

sealed class SplashAction : Action {
    data object Loading : SplashAction()
    data object RequireVersionUp : SplashAction()
    data class TutorialStatus(val isTutorialCompleted: Boolean, val isLoggedIn: Boolean) : SplashAction()
    data class Error(val error: AppError, val action: Action) : SplashAction()
}
