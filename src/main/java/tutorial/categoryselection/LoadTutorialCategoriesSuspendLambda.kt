/*
 * Requests the Firebase Messaging token and writes it into signupState when that request succeeds.
 * It then dispatches the load action, but only while the tutorial status is still before
 * initialization.
 */
package tutorial.categoryselection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.messaging.FirebaseMessaging
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialState
import jp.co.galnorex.cwapp.tutorial.TutorialStore

/** Stores the push token once it arrives and starts loading the categories if nothing was loaded yet. */
public suspend fun loadTutorialCategories(
    store: TutorialStore,
    signupState: MutableState<Any?>,
    screenState: State<TutorialState>,
    loaderLazy: Lazy<TutorialActionCreator>,
) {
    val token = FirebaseMessaging.getInstance().getToken()
    // The listener runs later, so loading below does not wait for the token. Only success is
    // handled, so a failed request leaves signupState unchanged.
    token.addOnSuccessListener { signupState.value = it }
    if (screenState.value.status.isBeforeInitialize()) {
        val action: AsyncAction = loaderLazy.value.load()
        store.dispatch(action)
    }
}
