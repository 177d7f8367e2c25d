/*
 * Broadcasts a rental-update signal that carries no data; emitting waits for current collectors,
 * and a signal sent with none is lost.
 */
package jp.co.galnorex.cwapp.sideeffect.episode

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object RentalEpisodeEffect {
    private val _mutableUpdateRental = MutableSharedFlow<Unit>()
    val updateRental: SharedFlow<Unit> get() = _mutableUpdateRental

    suspend fun emitUpdateRental() {
        _mutableUpdateRental.emit(Unit)
    }
}
