/*
 * Renders the bottom bar with one NavigationBarItem per BottomNavItem entry and reports taps
 * through onTabChanged. The bar holds no selection state of its own, so the caller must pass the
 * new item back in for the highlight to move. Passing null selects no tab.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun BottomNavigation(
    modifier: Modifier = Modifier,
    item: BottomNavItem? = BottomNavItem.HOME,
    onTabChanged: (BottomNavItem) -> Unit,
) {
    // The bar's height is clamped to between 50dp and 80dp. The shadow follows heightIn in the
    // chain, so it is drawn around the clamped size.
    NavigationBar(
        modifier = modifier.heightIn(min = 50.dp, max = 80.dp).shadow(elevation = 10.dp),
        containerColor = CWTheme.colorScheme.backgroundPrimary,
        tonalElevation = 5.dp,
    ) {
        // One tab per entry; the selected one shows its active icon
        BottomNavItem.entries.forEach { navItem ->
            val selected = navItem == item
            // onClick also fires when the tab is already selected, so onTabChanged can receive the
            // current item again. The icon has no content description because the text label next
            // to it names the tab.
            NavigationBarItem(
                selected = selected,
                onClick = { onTabChanged(navItem) },
                icon = {
                    Icon(
                        painter = painterResource(if (selected) navItem.activeIconRes else navItem.inactiveIconRes),
                        contentDescription = null,
                    )
                },
                label = { Text(text = stringResource(navItem.title)) },
            )
        }
    }
}
