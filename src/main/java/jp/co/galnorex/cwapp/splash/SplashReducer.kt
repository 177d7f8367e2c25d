/*
 * Turns each splash action into a new state by copying the current one, so any field an action
 * does not set keeps its previous value.
 */
package jp.co.galnorex.cwapp.splash

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object SplashReducer : Reducer<SplashAction, SplashState> {
    override fun reduce(action: SplashAction, state: SplashState): SplashState {
        // The when is exhaustive over the sealed SplashAction, so adding a subtype forces a new
        // branch here.
        return when (action) {
            is SplashAction.Loading -> {
                state.copy(
                    status = Status.Processing
                )
            }

            is SplashAction.RequireVersionUp -> state.copy(
                status = Status.Success,
                initialScreen = InitialScreen.ForceUpdateApplication
            )

            is SplashAction.TutorialStatus -> {
                state.copy(
                    status = Status.Success,
                    initialScreen = if (action.isTutorialCompleted && action.isLoggedIn) {
                        InitialScreen.Home
                    } else {
                        InitialScreen.Tutorial
                    }
                )
            }

            is SplashAction.Error -> {
                // initialScreen is left unchanged here, so only status shows the failure and the
                // failed action is kept for the caller.
                state.copy(
                    status = Status.Failure(
                        action.error,
                        action.action
                    )
                )
            }
        }
    }
}
