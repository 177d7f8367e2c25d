/*
 * Resends screen-view analytics after a screen event has already been sent once. The screen type
 * given at construction picks a single sending lambda, and invoke runs it. Type 0 sends the comic
 * detail events to Firebase and Adjust, and other types send only the viewer event.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.android.adjust.AdjustEventTracker
import jp.co.galnorex.cwapp.android.ui.viewer.ViewerViewState
import jp.co.galnorex.cwapp.android.ui.viewer.sendScreenEvent as sendViewerScreenEvent
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker

import kotlin.Lazy

private class ComicDetailViewedEffect(
    type: Int,
    private val screenEventSent: MutableState<Boolean>,
    private val state: State<*>,
    private val tracker: Lazy<FirebaseEventTracker>
) {
    operator fun invoke() {
        send()
    }

    // Type 0 is the comic detail screen, any other type the viewer screen
    private val send: () -> Unit = when (type) {
        // The lambda is fixed in the constructor. Type 0 casts state to ComicDetailViewState, and
        // a type such as 1 casts it to ViewerViewState.
        0 -> {
            {
                // This effect only reads the flag and never sets it, so nothing is sent until
                // another effect has set it.
                if (screenEventSent.value) {
                    // State is State<*>, so the cast throws ClassCastException when the held value
                    // does not match the type.
                    sendScreenEvent(state.value as ComicDetailViewState, tracker.value)
                    AdjustEventTracker.comicDetailViewContent(state.value as ComicDetailViewState)
                }
            }
        }
        else -> {
            {
                if (screenEventSent.value) {
                    sendViewerScreenEvent(state.value as ViewerViewState, tracker.value)
                }
            }
        }
    }
}
