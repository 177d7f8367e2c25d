/*
 * Draws MainScreen for a navigation destination, binding it to a MainScreenViewModel and to the
 * navigator given at construction.
 */
package app.navigation.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenViewModel
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.ui.main.MainScreen

/**
 * Navigation Compose で MainScreen を描画する高階関数ラッパー。
 */
class MainScreenComposable(
    private val navigator: AppNavigator,
) {
    @Composable
    fun render(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Under a NavHost the ViewModelStoreOwner is the back stack entry, so the same view model
        // instance is returned across recompositions of this destination.
        val viewModel = viewModel<MainScreenViewModel>()

        MainScreen(
            mainScreenBinder = viewModel,
            routeNavigator = navigator,
        )
    }
}
