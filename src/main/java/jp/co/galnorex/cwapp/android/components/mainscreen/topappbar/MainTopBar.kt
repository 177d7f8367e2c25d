/*
 * Draws the main screen's centered top app bar from a TopBarState, which supplies the title, the
 * optional actions and whether a divider shows. The navigation icon comes from the current route
 * and the navigation controller. The bar and the optional 1dp divider stack top-down in a column.
 */
package jp.co.galnorex.cwapp.android.components.mainscreen.topappbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import jp.co.galnorex.cwapp.android.theme.CWTheme

import ui.topbar.NavigationIconContent

@Composable
fun MainTopBar(
    navHostController: NavHostController,
    route: String?,
    state: TopBarState,
) {
    Column(verticalArrangement = Arrangement.Top) {
        CenterAlignedTopAppBar(
            title = state.title,
            navigationIcon = { NavigationIconContent(route, state, this, navHostController)() },
            actions = { state.actions?.invoke(this) },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = CWTheme.colorScheme.backgroundPrimary
            ),
        )

        // The divider sits below the bar only when the state asks for it, so screens without it
        // save that 1dp of height.
        if (state.bottomDividerVisible) {
            HorizontalDivider(
                thickness = 1.dp,
                color = CWTheme.colorScheme.borderDivider
            )
        }
    }

}
