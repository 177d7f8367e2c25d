/*
 * Draws the button for a comic that is already followed: a full-width filled button whose click
 * asks to unfollow, with a strip of the same fill behind it, shifted down so its edge shows
 * beneath. FollowedButtonContent, built from the same modifier and time, supplies the label. A
 * preview renders the button centred on screen with a fixed timestamp.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.reaction.follow.FollowedButtonContent
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.util.DateTime
import jp.co.galnorex.cwapp.util.DateUtils

/**
 * Preview only; the ISO string is parsed through DateUtils so the content receives a DateTime
 * built the same way as real data.
 */
@Preview
@Composable
fun ReadUserReactionFollowedButtonPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ReadUserReactionFollowedButton(
            time = DateUtils.isoStringToDateTime("2023-10-26T00:00:00Z"),
            onUnFollowClicked = {},
        )
    }
}

@Composable
fun ReadUserReactionFollowedButton(
    time: DateTime?,
    modifier: Modifier = Modifier,
    onUnFollowClicked: () -> Unit,
) {
    // Box children draw in declaration order, so the strip declared first sits behind the button;
    // moving it after the Button would cover the button.
    Box {
        // Shadow strip peeking out below the button's bottom edge
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .align(Alignment.BottomCenter)
                .offset(y = 3.dp)
                .background(CWTheme.colorScheme.blackFill, CWTheme.shapes.medium)
        )
        val finalModifier = modifier.fillMaxWidth()
        Button(
            onClick = { onUnFollowClicked() },
            modifier = finalModifier,
            shape = CWTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                containerColor = CWTheme.colorScheme.blackFill,
                contentColor = CWTheme.colorScheme.textOnFill,
            ),
        ) {
            // The caller's modifier reaches both the Button, with fillMaxWidth added, and the
            // inner content, so anything passed in applies at both levels.
            with(FollowedButtonContent(modifier, time)) { invoke() }
        }
    }
}
