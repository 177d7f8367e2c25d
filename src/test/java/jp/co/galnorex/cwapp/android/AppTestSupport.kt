/*
 * Supplies the per-test environment for the Robolectric app tests. AppRule starts a BffStubServer
 * before each test, then stops it afterwards and resets the process-wide state the app leaves
 * behind: Koin, FirebaseApp, and the Koin-backed lazies of AppErrorHandler. idleUntil is a polling
 * helper that advances the paused main looper so that work posted from background threads gets
 * delivered.
 */
package jp.co.galnorex.cwapp.android

import android.os.Looper
import com.google.firebase.FirebaseApp
import jp.co.galnorex.cwapp.stub.bff.BffStubServer
import jp.co.galnorex.cwapp.errorhandler.handler.AppErrorHandler
import jp.co.galnorex.cwapp.sideeffect.AppEffect
import jp.co.galnorex.cwapp.usecase.DeleteUserCache
import jp.co.galnorex.cwapp.usecase.RefreshAccessToken
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import sun.misc.Unsafe
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * The app as it runs here: the stand-in backend on the address of BuildConfig.API_URL, started fresh for each test,
 * and the statics that CwApplication sets for each test (Koin, FirebaseApp) cleared after it.
 */
class AppRule : ExternalResource() {
    /**
     * The port comes from BuildConfig.API_URL, so the app's own HTTP calls land on this server.
     * URL.port is -1 when that URL names no explicit port.
     */
    val backend = BffStubServer(URL(BuildConfig.API_URL).port, apiKey = BuildConfig.API_KEY)

    override fun before() {
        // ExternalResource skips after() when before() throws, so the cleanup is called here by
        // hand before rethrowing.
        try {
            backend.start()
        } catch (e: Exception) {
            after()
            throw e
        }
    }

    /**
     * Order: first the backend, then Koin, then Firebase's instances. Last, the error handler's
     * lazies are reset so they look up the next test's Koin rather than holding this one's
     * objects.
     */
    override fun after() {
        backend.stop()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        forgetKoinLookups()
    }

    /**
     * AppErrorHandler (an object: one per sandbox, which the tests share) took its Koin dependencies lazily from the
     * first test's Koin and would keep them: its lazies are put back to look them up in the Koin of their next use.
     */
    private fun forgetKoinLookups() {
        // The Unsafe singleton sits in a private static field, so it is read through reflection
        // with its access check turned off.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        mapOf(
            "refreshAccessToken" to RefreshAccessToken::class,
            "deleteUserCache" to DeleteUserCache::class,
            "appEffect" to AppEffect::class,
        ).forEach { (name, type) ->
            val field = AppErrorHandler::class.java.getDeclaredField("$name\$delegate")
            // The fresh Lazy is written straight into the static field at its base and offset,
            // which also works on a final field. On its first read it resolves its type from
            // whatever Koin is current at that moment.
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), lazy { GlobalContext.get().get<Any>(type) })
        }
    }
}

/** Runs the main looper (Robolectric's paused mode) until [done] or [timeoutMs]; background threads run meanwhile. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    // Polls every 20 ms. It returns false when the time runs out instead of throwing, so a caller
    // that ignores the result does not fail here.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    // The condition is checked once more after the deadline, so a state reached during the last
    // sleep still counts as done.
    return done()
}
