/*
 * Builds the comic label screen from a back stack entry. The required "labelId" route argument
 * becomes a label-id identifier, and the optional "labelName" argument is forwarded as fromSource.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.comiclabel.ComicLabelScreen
import jp.co.galnorex.cwapp.android.ui.comiclabel.ComicLabelScreenIdentifier

/**
 * Opens the label screen by label id. It takes only a start callback, with no end callback.
 */
class ComicLabelIdDestination(
    private val onScreenStart: (isStart: Boolean) -> Unit,
    private val navigator: MainNavigator,
    private val binder: MainScreenBinder,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // This fires with true on each composition, so a recomposition repeats the call.
        onScreenStart(true)
        // "labelId" is required: a null bundle or absent key makes !! throw during composition. An
        // absent "labelName" just passes null as fromSource.
        ComicLabelScreen(
            identifier = ComicLabelScreenIdentifier.ComicLabelId(entry.arguments?.getString("labelId")!!),
            fromSource = entry.arguments?.getString("labelName"),
            navigator = navigator,
            mainScreenBinder = binder,
        )
    }
}
