/*
 * Composable route for a back-stack entry that shows the debug screen when kind is 0 and the home
 * screen otherwise. invoke delegates straight to render. Both branches report false through
 * onInactive and true through onActive before drawing, so callers get the same flags whichever
 * screen appears. The animation scope and back-stack entry are accepted but not used.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.debug.DebugScreen
import jp.co.galnorex.cwapp.android.ui.home.HomeScreen

class MainScreenRoute(
    private val onInactive: (Boolean) -> Unit,
    private val onActive: (Boolean) -> Unit,
    private val navigator: MainNavigator,
    private val kind: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) = render(animatedVisibilityScope, backStackEntry)

    // kind 0 shows the debug screen, any other value the home screen
    @Composable
    fun render(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // kind is fixed at construction, so the chosen screen stays the same across
        // recompositions.
        when (kind) {
            0 -> {
                onInactive(false)
                onActive(true)
                DebugScreen(navigator = navigator)
            }
            else -> {
                onInactive(false)
                onActive(true)
                HomeScreen(navigator = navigator)
            }
        }
    }
}
