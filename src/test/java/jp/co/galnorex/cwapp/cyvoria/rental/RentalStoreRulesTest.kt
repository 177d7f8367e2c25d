/*
 * Checks that RentalStore picks up a rental update announced through RentalEpisodeEffect from
 * another thread and marks its state as updated.
 */
package jp.co.galnorex.cwapp.cyvoria.rental

import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.sideeffect.episode.RentalEpisodeEffect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/** The rental list's store hears of rentals made elsewhere (RentalEpisodeEffect), as RentalEpisodeImpl announces them. */
@RunWith(RobolectricTestRunner::class)
class RentalStoreRulesTest {
    @Test
    fun aRentalElsewhereMarksTheListUpdated() {
        val store = RentalStore()
        idleUntil(1_000) { false } // the store's observer subscribes on the main looper
        val sent = AtomicBoolean(false)
        // Emits from a plain thread, and sent is set only after the suspending emit returns.
        thread { runBlocking { RentalEpisodeEffect.emitUpdateRental() }; sent.set(true) }
        // Both conditions are required, so the flag is checked only after the emission has
        // finished.
        assertTrue(idleUntil { sent.get() && store.observeState().value.hasUpdate })
    }
}
