/*
 * Switches between the two follow labels by follow state, passing each its matching click
 * callback.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow

import androidx.compose.runtime.Composable

@Composable
fun LabelFollowButton(
    isFollowing: Boolean?,
    onUnFollowClicked: () -> Unit,
    onFollowClicked: () -> Unit
) {
    // A null state, like false, shows the follow prompt.
    when (isFollowing) {
        true -> LabelFollowingButton(
            onUnFollowClicked = { onUnFollowClicked() }
        )

        else -> LabelUnFollowingButton(
            onFollowClicked = { onFollowClicked() }
        )
    }
}
