/*
 * Adapts onNewIntent to the Consumer<Intent> shape that addOnNewIntentListener expects, binding
 * the activity, tracker and deep-link state captured by MainScreen.
 */
package jp.co.galnorex.cwapp.android.ui.main

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.core.util.Consumer
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker

internal class MainScreenConsumer(
    private val activity: ComponentActivity,
    private val firebaseEventTracker: Lazy<FirebaseEventTracker>,
    private val deepLinkUri: MutableState<Uri?>,
) : Consumer<Intent> {
    /**
     * Each delivered intent is forwarded unchanged as the intent argument.
     */
    override fun accept(t: Intent) = onNewIntent(
        activity = activity,
        deepLinkUri = deepLinkUri,
        firebaseEventTracker = firebaseEventTracker,
        intent = t,
    )
}
