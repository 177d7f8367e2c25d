/*
 * Holds one server status and, when invoked, suspends while emitting it through the effect's
 * _mutableServerStatus.
 */
package app.effects

import jp.co.galnorex.cwapp.model.ServerStatusModel
import jp.co.galnorex.cwapp.sideeffect.AppEffect

class ServerStatusEffect(
    private val effect: AppEffect,
    private val serverStatus: ServerStatusModel
) {
    suspend operator fun invoke() = effect._mutableServerStatus.emit(serverStatus)
}
