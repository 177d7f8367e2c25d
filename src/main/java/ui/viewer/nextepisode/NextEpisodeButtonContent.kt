/*
 * Lays out the viewer's next-episode action: an 18dp gap, then a horizontally padded column
 * holding a full-width shadowed button whose click goes to onButtonClick and whose label comes
 * from NextEpisodeWithFinalContents.
 */
package ui.viewer.nextepisode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.viewer.ViewerState

@Composable
fun NextEpisodeButtonContent(
    onButtonClick: () -> Unit,
    viewerState: ViewerState
) {
    // The Spacer is emitted as a sibling before the Column, so where the gap lands depends on the
    // caller's parent layout.
    Spacer(
        modifier = Modifier.height(CWTheme.dim.space18dp)
    )
    Column(
        modifier = Modifier.padding(horizontal = CWTheme.dim.space16dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top
    ) {
        ShadowedFullWidthButton(onClick = onButtonClick) {
            NextEpisodeWithFinalContents(viewerState)
        }
    }
}
