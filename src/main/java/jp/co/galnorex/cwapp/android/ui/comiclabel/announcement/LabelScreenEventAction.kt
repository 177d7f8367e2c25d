package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

import jp.co.galnorex.cwapp.android.ui.webview.logScreenEvent
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker

/**
 * Serves as a plain callback (e.g. a lifecycle event). The tracker is resolved lazily, only when
 * invoked, not when the action is built.
 */
class LabelScreenEventAction(
    private val action: ActionKind,
    private val screenName: String,
    private val trackerProvider: Lazy<FirebaseEventTracker>
) : () -> Unit {
    override fun invoke() {
        when (action) {
            ActionKind.NewsDetail -> trackerProvider.value.labelNewsScreen(screenName)

            ActionKind.LogScreenEvent -> logScreenEvent(screenName, trackerProvider.value)
        }
    }

    enum class ActionKind {
        NewsDetail,
        LogScreenEvent
    }
}
