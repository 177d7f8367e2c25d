package app.debug.billing

import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging

class FcmTokenFetcher(private val state: MutableState<String>) {
    suspend fun fetch() {
        // Stores the FCM token in the state once the task completes successfully
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) return@addOnCompleteListener
            state.value = it.result
        }
    }
}
