/*
 * Holds one user status and, when invoked, suspends while emitting it through the effect's
 * _mutableUserStatus.
 */
package app.effects

import jp.co.galnorex.cwapp.model.user.UserStatusModel
import jp.co.galnorex.cwapp.sideeffect.AppEffect

class UserStatusEffect(
    private val effect: AppEffect,
    private val userStatus: UserStatusModel
) {
    suspend operator fun invoke() = effect._mutableUserStatus.emit(userStatus)
}
