/*
 * Renders a bottom navigation bar as a composable lambda over a RowScope, with one clickable
 * column per BottomNavItem entry showing an icon and a one-line title. The item given to the
 * constructor is drawn as selected, switching its color, text style and icon to the active
 * variants. A tap only reports the tapped entry through onClick and changes no state here, so the
 * caller must rebuild this content with the new item for the highlight to move.
 */
package app.ui.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.components.BottomNavItem
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * BottomNavigationのコンテンツ用クラス
 *
 * [BottomNavItem]ごとのタブアイテムを表示します
 * @property item 現在の項目
 * @property onClick タブがクリックされたときの処理
 */
internal class BottomNavContent(
    private val item: BottomNavItem,
    private val onClick: (BottomNavItem) -> Unit
) :
    @Composable
        ((RowScope) -> Unit) {
    /**
     * [BottomNavItem]ごとのタブアイテムを表示します
     */
    @Composable
    override fun invoke(scope: RowScope) {
        // Fills the space it is given and spreads the equal-width columns with even gaps around
        // them.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BottomNavItem.entries.forEach { bottomNavItem ->
                val isSelected = bottomNavItem == item
                val iconColor =
                    if (isSelected) CWTheme.colorScheme.iconActive else CWTheme.colorScheme.iconInactive
                val textStyle =
                    if (isSelected) CWTheme.typography.labelS else CWTheme.typography.noteS
                val iconResource =
                    if (isSelected) bottomNavItem.activeIconRes else bottomNavItem.inactiveIconRes
                // Each tab gets an equal share of the screen width in whole dp through integer
                // division: on a 360dp screen, 4 entries give 90dp each, and 7 entries give 51dp
                // each with 3dp left over.
                val tabItemWidth = LocalConfiguration.current.run {
                    screenWidthDp / BottomNavItem.values().size
                }

                // The whole column is the tap target, and indication is null, so a tap shows no
                // ripple or other press feedback.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(tabItemWidth.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onClick(bottomNavItem) }
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Every icon shares one fixed content description, and the title text below
                    // carries the tab's name.
                    Icon(
                        imageVector = ImageVector.vectorResource(iconResource),
                        contentDescription = CONTENT_DESC,
                        tint = iconColor
                    )
                    // The title takes the same tint as the icon and is cut to one line with an
                    // ellipsis when it is wider than the tab.
                    Text(
                        text = stringResource(bottomNavItem.title),
                        modifier = Modifier.padding(top = CWTheme.dim.space2dp),
                        color = iconColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle,
                    )
                }
            }
        }
    }

    private companion object {
        const val CONTENT_DESC = "ナビゲーションアイコン"
    }
}
