/*
 * Draws the label shown while the user already follows: a clickable, rounded dark pill holding a
 * check mark and a short text. A tap hands control to the unfollow callback supplied by the
 * caller. The preview renders it with an empty callback.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun LabelFollowingButton(
    modifier: Modifier = Modifier,
    onUnFollowClicked: () -> Unit
) {
    // The clickable modifier comes before background and padding, so the tap area covers the whole
    // filled pill including its padding.
    Row(
        modifier = modifier
            .clickable { onUnFollowClicked.invoke() }
            .background(
                color = CWTheme.colorScheme.blackFill,
                shape = CWTheme.shapes.small
            )
            .padding(
                horizontal = CWTheme.dim.space12dp,
                vertical = CWTheme.dim.space6dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified leaves the drawable's own colors untinted, and the icon is fixed at
        // 16dp.
        Icon(
            painter = painterResource(R.drawable.check_mark),
            contentDescription = "フォロー中",
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
        // The text copies the theme label style but overrides the color for filled backgrounds and
        // sets the size to 12sp.
        Text(
            text = stringResource(R.string.viewer_after_reading_followed),
            style = CWTheme.typography.labelM.copy(
                color = CWTheme.colorScheme.textOnFill,
                fontSize = 12.sp
            )
        )
    }
}

@MultiDevicePreviews
@Composable
fun LabelFollowingButtonPreview() {
    LabelFollowingButton(
        onUnFollowClicked = {}
    )
}
