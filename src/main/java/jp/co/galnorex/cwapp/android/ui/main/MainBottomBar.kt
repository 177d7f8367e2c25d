/*
 * Draws the bottom navigation while visible and routes tab taps to the navigator. The selected tab
 * is kept in state that the caller owns.
 */
package jp.co.galnorex.cwapp.android.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.BottomNavItem
import jp.co.galnorex.cwapp.android.components.BottomNavigation
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator

/**
 * The five tabs under the main screen. Tapping another tab switches to its saved stack; tapping the
 * selected one again pops back to its root.
 */
@Composable
internal fun MainBottomBar(
    visible: State<Boolean>,
    modifier: Modifier,
    taskNavSaver: MutableState<BottomNavItem>,
    mainNavigator: MainNavigator,
) {
    // When hidden, nothing is composed, so no tab tap can reach the navigator.
    if (!visible.value) return
    BottomNavigation(modifier = modifier, item = taskNavSaver.value) { item ->
        if (item == taskNavSaver.value) {
            mainNavigator.refreshBottomNavigate(item.bottomNavDestinations)
        } else {
            mainNavigator.bottomNavigationNavigate(item.bottomNavDestinations)
        }
        // The state is written after navigating, so the comparison above still sees the old tab.
        // Reselecting a tab writes the same value again.
        taskNavSaver.value = item
    }
}
