/*
 * Builds the splash screen's asynchronous action, which runs emitSplashStatus inside a flow
 * builder. Nothing runs until something collects that flow, which the store's thunk middleware
 * does. Each call to load returns a new action object.
 */
package jp.co.galnorex.cwapp.splash

import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.CheckIfNeedForceVersionUp
import jp.co.galnorex.cwapp.usecase.RefreshAccessToken
import jp.co.galnorex.cwapp.util.inapp.InAppData
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SplashActionCreator(
        internal val _userLocalDataFacade: UserLocalDataFacade,
        internal val _inAppData: InAppData,
        internal val _refreshToken: RefreshAccessToken,
        internal val _checkIfNeedForceVersionUp: CheckIfNeedForceVersionUp,
        internal val _firebaseEventTracker: FirebaseEventTracker,
) {
    fun load(): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> {
                // The flow is cold, so each collection runs emitSplashStatus again from the start.
                return flow {
                    emitSplashStatus()
                }
            }
        }
    }
}
