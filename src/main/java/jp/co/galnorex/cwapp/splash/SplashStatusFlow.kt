/*
 * Emits the splash screen's startup actions using the enclosing SplashActionCreator's
 * dependencies. It emits Loading, then RequireVersionUp and stops if a forced update is needed,
 * and otherwise emits TutorialStatus.
 */
package jp.co.galnorex.cwapp.splash

import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.FlowCollector

context(creator: SplashActionCreator)
suspend fun FlowCollector<SplashAction>.emitSplashStatus() {
    emit(SplashAction.Loading)
    if (creator._checkIfNeedForceVersionUp.execute(None)) {
        emit(SplashAction.RequireVersionUp)
        return
    }
    val tutorialCompleted = creator._inAppData.isTutorialCompleted
    val loggedIn = creator._userLocalDataFacade.isLoggedIn

    // Refreshes the token and sets the tracker user id only when both flags hold, and does so
    // before TutorialStatus is emitted.
    if (tutorialCompleted && loggedIn) {
        creator._refreshToken.execute(None)
        val userData = creator._userLocalDataFacade.userData
        creator._firebaseEventTracker.setUserId(userData?.id)
    }
    emit(SplashAction.TutorialStatus(tutorialCompleted, loggedIn))
}
