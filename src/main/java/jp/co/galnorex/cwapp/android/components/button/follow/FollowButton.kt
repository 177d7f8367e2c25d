/*
 * Renders a tappable follow control as a single row: a plus icon next to a text label, drawn over
 * a themed background and border. The whole row forwards taps to the caller's callback and holds
 * no state of its own. The preview renders it with a no-op callback.
 */
package jp.co.galnorex.cwapp.android.components.button.follow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun FollowButton(
    modifier: Modifier = Modifier,
    onFollowClicked: () -> Unit,
) {
    // The modifier order matters: clickable comes first, so the whole padded, bordered area
    // responds to taps, and padding comes last, so it insets the icon and text inside the border.
    Row(
        modifier = modifier
            .clickable(onClick = onFollowClicked)
            .background(
                color = CWTheme.colorScheme.backgroundPrimary,
                shape = CWTheme.shapes.medium
            )
            .border(
                width = 1.8f.dp,
                color = CWTheme.colorScheme.borderField,
                shape = CWTheme.shapes.small,
            )
            .padding(
                horizontal = CWTheme.dim.space12dp,
                vertical = CWTheme.dim.space6dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.bold_plus),
            contentDescription = "フォロー追加アイコン",
            tint = CWTheme.colorScheme.iconLabel
        )
        // The copy keeps the labelM style's other attributes and overrides only the color and the
        // font size, which becomes 12 sp.
        Text(
            text = stringResource(id = R.string.unfollow_text),
            style = CWTheme.typography.labelM.copy(
                color = CWTheme.colorScheme.textBody,
                fontSize = 12.sp
            )

        )
    }
}

@Preview
@Composable
fun FollowButtonPreview() {
    // The modifier is left at its default, so the preview shows the button at its natural wrapped
    // size.
    FollowButton(onFollowClicked = {})
}
