package jp.co.galnorex.cwapp.splash

import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.CheckIfNeedForceVersionUp
import jp.co.galnorex.cwapp.usecase.RefreshAccessToken
import jp.co.galnorex.cwapp.util.inapp.InAppData
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single

class SplashActionCreator(
        private val _userLocalDataFacade: UserLocalDataFacade,
        private val _inAppData: InAppData,
        private val _refreshToken: RefreshAccessToken,
        private val _checkIfNeedForceVersionUp: CheckIfNeedForceVersionUp,
        private val _firebaseEventTracker: FirebaseEventTracker,
) {
    /**
     * Each execute() builds a new cold flow, so nothing runs until it is collected.
     */
    fun load(): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> {
                return flow {
                    emit(SplashAction.Loading)

                    // The token refresh runs first and its values are ignored; collect() waits for
                    // it to finish before the version check starts.
                    _refreshToken.run().collect()

                    // single() throws unless the check emits exactly one value, which ends this
                    // flow with no further action.
                    val isVersionUpRequired = _checkIfNeedForceVersionUp.run().single()

                    if (isVersionUpRequired) {
                        emit(SplashAction.RequireVersionUp)
                    } else {
                        emit(
                            SplashAction.TutorialStatus(
                                isTutorialCompleted = _inAppData.isTutorialCompleted.value,
                                isLoggedIn = _userLocalDataFacade.isLoggedIn()
                            )
                        )
                    }
                }
            }
        }
    }
}
