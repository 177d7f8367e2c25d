package jp.co.galnorex.cwapp.android

import android.os.Looper
import com.google.firebase.FirebaseApp
import jp.co.galnorex.cwapp.stub.bff.BffStubServer
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * The app as it runs here: the stand-in backend on the address of BuildConfig.API_URL, started fresh for each test,
 * and the statics that CwApplication sets for each test (Koin, FirebaseApp) cleared after it.
 */
class AppRule : ExternalResource() {
    val backend = BffStubServer(URL(BuildConfig.API_URL).port, apiKey = BuildConfig.API_KEY)

    override fun before() {
        try {
            backend.start()
        } catch (e: Exception) {
            after()
            throw e
        }
    }

    override fun after() {
        backend.stop()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }
}

/** Runs the main looper (Robolectric's paused mode) until [done] or [timeoutMs]; background threads run meanwhile. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}
