/*
 * Shows the current episode's title in the viewer top bar, centred vertically at the start of a
 * full-height column that uses the caller's modifier.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.viewer.ViewerState

@Composable
private fun TopBarTitleText(rootModifier: Modifier, viewerState: ViewerState) {
    // A null episode or a null title becomes an empty string, so the Text still lays out but shows
    // nothing.
    val episodeTitle = viewerState.currentEpisode?.title.orEmpty()
    Column(
        modifier = rootModifier
            .fillMaxHeight(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center,
    ) {
        // Long titles are cut to one line ending in an ellipsis. The headline style is copied with
        // its colour replaced by the theme's white.
        Text(
            text = episodeTitle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = CWTheme.typography.enHeadlineXS.copy(color = CWTheme.colorScheme.white),
        )
    }
}
