/*
 * Broadcasts a follow-update signal; with no replay or buffer, emitting suspends for current
 * collectors, and the signal is dropped when there are none.
 */
package jp.co.galnorex.cwapp.sideeffect.comic

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object FollowComicEffect {
    private val _mutableUpdateFollow = MutableSharedFlow<Unit>()
    val updateFollow: SharedFlow<Unit> get() = _mutableUpdateFollow

    suspend fun emitUpdateFollow() {
        _mutableUpdateFollow.emit(Unit)
    }
}
