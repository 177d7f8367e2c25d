/*
 * Draws the viewer top bar's navigation button, centred vertically at the start of a full-height
 * column. The caller's modifier is applied to that column.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun TopBarNavButton(rootModifier: Modifier, onNavigationClick: () -> Unit) {
    Column(
        modifier = rootModifier
            .fillMaxHeight(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center,
    ) {
        // The click wrapper is remembered with onNavigationClick as its key, so it is rebuilt only
        // when the callback instance changes. The 44 dp size sets the button's touch area.
        IconButton(modifier = Modifier.size(44.dp), onClick = remember(onNavigationClick) { { onNavigationClick() } }, content = viewerTopBarIconLambda)
    }
}
