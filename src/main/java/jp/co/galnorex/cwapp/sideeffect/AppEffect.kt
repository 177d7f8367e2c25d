/*
 * Holds app-wide user and server status as state flows that start at NO_PROBLEM and Running, and
 * answers login checks through the injected local data facade. The emit methods launch a coroutine
 * on the main dispatcher, so the new value reaches collectors after the call returns, not during
 * it. Because a StateFlow keeps only its latest value, a value that is quickly replaced may never
 * be seen.
 */
package jp.co.galnorex.cwapp.sideeffect

import jp.co.galnorex.cwapp.model.ServerStatusModel
import jp.co.galnorex.cwapp.model.user.UserStatusModel
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AppEffect(private val _userLocalDataFacade: UserLocalDataFacade) : CoroutineScope by CoroutineScope(Dispatchers.Main) {
    @JvmField
    val _mutableUserStatus = MutableStateFlow(UserStatusModel.NO_PROBLEM)
    @JvmField
    val _mutableServerStatus = MutableStateFlow<ServerStatusModel>(ServerStatusModel.Running)

    val userStatus: StateFlow<UserStatusModel> get() = _mutableUserStatus
    val serverStatus: StateFlow<ServerStatusModel> get() = _mutableServerStatus

    fun emitServerStatus(serverStatus: ServerStatusModel) {
        launch {
            _mutableServerStatus.emit(serverStatus)
        }
    }

    fun emitUserStatus(userStatus: UserStatusModel) {
        launch {
            _mutableUserStatus.emit(userStatus)
        }
    }

    fun isLoggedIn(): Boolean = _userLocalDataFacade.isLoggedIn
}
