/*
 * Holds a top app bar's title slot, its optional navigation icon and actions, and whether the
 * bottom divider shows.
 */
package jp.co.galnorex.cwapp.android.components.mainscreen.topappbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class TopBarState(
    val title: @Composable () -> Unit,
    val navigationIcon: @Composable (() -> Unit)? = null,
    val actions: @Composable (RowScope.() -> Unit)? = null,
    val bottomDividerVisible: Boolean = true,
)
