/*
 * Draws the button for a comic that is not yet followed, delegating the shadow and full-width
 * layout to ShadowedFullWidthButton, whose click asks to follow. UnfollowedButtonContent supplies
 * the label from the modifier and time, and a preview shows it centred with a fixed timestamp.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.reaction.follow.UnfollowedButtonContent
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.util.DateTime
import jp.co.galnorex.cwapp.util.DateUtils

@Preview
@Composable
fun ReadUserReactionUnFollowedButtonPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ReadUserReactionUnFollowedButton(
            time = DateUtils.isoStringToDateTime("2023-10-26T00:00:00Z"),
            onFollowClicked = {},
        )
    }
}

@Composable
fun ReadUserReactionUnFollowedButton(
    time: DateTime?,
    modifier: Modifier = Modifier,
    onFollowClicked: () -> Unit,
) {
    // Unlike the followed variant, the caller's modifier is not given to the outer button here; it
    // shapes only the inner content.
    ShadowedFullWidthButton(
        onClick = onFollowClicked
    ) {
        UnfollowedButtonContent(modifier, time).Content()
    }
}
