/*
 * Builds the comic label screen from a back stack entry: it reads the required "labelCode" route
 * argument, wraps it as a label-code identifier, and hands it with the shared navigator and binder
 * to ComicLabelScreen after signalling screen start.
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
 * Same as ComicLabelIdDestination, but identifies the label by "labelCode" and passes no label
 * name.
 */
class ComicLabelCodeDestination(
    private val onScreenStart: (isStart: Boolean) -> Unit,
    private val navigator: MainNavigator,
    private val binder: MainScreenBinder,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // This runs on every composition of the destination, not once per back stack entry, so the
        // callback may receive true many times.
        onScreenStart(true)
        // The !! throws during composition when the arguments bundle is null or holds no
        // "labelCode" string.
        ComicLabelScreen(
            identifier = ComicLabelScreenIdentifier.ComicLabelCode(entry.arguments?.getString(
                "labelCode")!!,
            ),
            navigator = navigator,
            mainScreenBinder = binder,
        )
    }
}
