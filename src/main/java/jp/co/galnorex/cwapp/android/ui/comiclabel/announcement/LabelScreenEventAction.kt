package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.webview.logScreenEvent

/**
 * Serves as a plain click callback. The navigator is resolved lazily, only when invoked, not when
 * the action is built.
 */
class LabelScreenEventAction(
    private val action: ActionKind,
    private val screenName: String,
    private val navigatorProvider: Lazy<MainNavigator>
) : () -> Unit {
    override fun invoke() {
        when (action) {
            ActionKind.NewsDetail -> navigatorProvider.value.labelNewsScreen(screenName)

            ActionKind.LogScreenEvent -> logScreenEvent(screenName, navigatorProvider.value)
        }
    }

    enum class ActionKind {
        NewsDetail,
        LogScreenEvent
    }
}
