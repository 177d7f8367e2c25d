/*
 * Fetches the Firebase Cloud Messaging token and writes it into the supplied compose state.
 */
package ui.main

import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging

// このファイルはFCMトークンを取得するコルーチンラムダを収容する
// invoke → FirebaseMessaging.getInstance().token.addOnSuccessListener で取得したトークンを tokenState にセット
internal class FcmTokenFetchCoroutine(
    private val tokenState: MutableState<String?>,
) {

    suspend operator fun invoke() {
        // This only attaches a success listener and returns at once; tokenState changes later if
        // the task succeeds, and this code leaves it untouched on failure.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            tokenState.value = token
        }
    }
}
