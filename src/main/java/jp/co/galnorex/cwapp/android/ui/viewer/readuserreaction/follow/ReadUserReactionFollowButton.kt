/*
 * Picks one of two follow buttons from the caller's isFollowing flag and places it in a
 * top-aligned column padded horizontally by the theme's 16dp space, passing time through unchanged
 * to whichever variant is drawn.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.util.DateTime

@Composable
fun ReadUserReactionFollowButton(
    isFollowing: Boolean,
    time: DateTime?,
    modifier: Modifier = Modifier,
    onFollowComic: () -> Unit,
    onUnFollowComic: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(horizontal = CWTheme.dim.space16dp),
        verticalArrangement = Arrangement.Top
    ) {
        // No state is kept here, so the caller must flip isFollowing after a tap; the followed
        // button reports onUnFollowComic and the unfollowed one onFollowComic.
        if (isFollowing) {
            ReadUserReactionFollowedButton(
                time = time,
                onUnFollowClicked = { onUnFollowComic() }
            )
        } else {
            ReadUserReactionUnFollowedButton(
                time = time,
                onFollowClicked = { onFollowComic() }
            )
        }
    }
}
