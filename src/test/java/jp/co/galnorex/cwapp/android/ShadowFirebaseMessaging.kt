/*
 * A Robolectric shadow that replaces FirebaseMessaging.getToken with a task already completed with
 * a fixed string, so token requests succeed without Play services.
 */
package jp.co.galnorex.cwapp.android

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/**
 * A stand-in for the device's Google Play services, which hand out the push registration token: Robolectric's host
 * has none, so FirebaseMessaging's token task would fail (MISSING_INSTANCEID_SERVICE). This answers it with a token
 * of this install, as a device with Play services would. Registered for every test in robolectric.properties.
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(TOKEN)

    companion object {
        // Created once, when the class is loaded, so every getToken call in the run yields the
        // same value, which AccountJobsTest compares with the shared text.
        val TOKEN = "stand-in-fcm-" + UUID.randomUUID()
    }
}
