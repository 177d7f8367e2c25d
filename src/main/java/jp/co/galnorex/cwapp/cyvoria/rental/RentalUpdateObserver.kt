/*
 * Turns each updateRental emission into a RentalAction.UpdateRental dispatch on the store, and
 * observe suspends for as long as collection runs.
 */
package jp.co.galnorex.cwapp.cyvoria.rental

import jp.co.galnorex.cwapp.sideeffect.episode.RentalEpisodeEffect
import kotlinx.coroutines.flow.collectLatest

class RentalUpdateObserver(private val store: RentalStore) {
    suspend fun observe() {
        // The emitted value is ignored, because only the fact that an emission happened triggers
        // the dispatch.
        RentalEpisodeEffect.updateRental.collectLatest {
            store.dispatch(RentalAction.UpdateRental)
        }
    }
}
