/*
 * Draws the viewer's top app bar. When visible turns true the bar slides down and fades in, and
 * when it turns false the bar slides up and fades out. The bar shows the comic title above the
 * current episode title, with a close button on the leading side. All text comes from the passed
 * ViewerState, and a tap on close is passed to onCloseClicked.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.viewer.ViewerState


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewerTopBar(
    visible: Boolean,
    state: ViewerState,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each offset is the bar's full height with its sign flipped, so the bar enters from and
    // leaves to a point just above its own top edge.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut(),
    ) {
        // The caller's modifier is applied to the TopAppBar, not to AnimatedVisibility, and the
        // IconButton below uses it again with extra start padding.
        TopAppBar(
            modifier = modifier,
            title = {
                Column {
                    // Shows an empty string until the comic is loaded. One line keeps the bar
                    // height fixed.
                    Text(
                        text = state.comic?.title ?: "",
                        maxLines = 1,
                    )

                    // Fixed 8 dp gap between the comic title and the episode title.
                    Spacer(modifier = Modifier.height(8.dp))

                    // Only the episode title sets its color to black; the comic title keeps the
                    // bar's default title color.
                    Text(
                        text = state.currentEpisode?.title ?: "",
                        color = Color.Black,
                        maxLines = 1,
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.White,
            ),
            navigationIcon = {
                IconButton(
                    onClick = onCloseClicked,
                    modifier = modifier.padding(start = 16.dp)
                ) {
                    // Accessibility services read this close icon as back.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "back",
                    )
                }
            },
        )
    }
}
