/*
 * Draws the follow prompt shown when the user does not follow yet: a clickable outlined pill with
 * a plus icon and a label. A tap runs the caller's follow callback. It uses the same padding and
 * centering as the following label, but with a light fill and a border instead of a dark fill.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun LabelUnFollowingButton(
    modifier: Modifier = Modifier,
    onFollowClicked: () -> Unit
) {
    // Clickable sits outermost, so the whole pill including its padding is tappable. The fill uses
    // the medium shape, while the 1.8dp border is drawn with the small shape.
    Row(
        modifier = modifier
            .clickable { onFollowClicked.invoke() }
            .background(
                color = CWTheme.colorScheme.backgroundPrimary,
                shape = CWTheme.shapes.medium
            )
            .border(
                width = 1.8.dp,
                color = CWTheme.colorScheme.borderField,
                shape = CWTheme.shapes.small
            )
            .padding(
                horizontal = CWTheme.dim.space12dp,
                vertical = CWTheme.dim.space6dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is tinted with the theme icon color and keeps the vector's intrinsic size.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.bold_plus),
            contentDescription = "フォロー追加アイコン",
            tint = CWTheme.colorScheme.iconLabel
        )
        // The body text color replaces the on-fill color that the following label uses.
        Text(
            text = stringResource(R.string.viewer_after_reading_label_unfollow),
            style = CWTheme.typography.labelM.copy(
                color = CWTheme.colorScheme.textBody,
                fontSize = 12.sp
            )
        )
    }
}

@MultiDevicePreviews
@Composable
fun LabelUnFollowingButtonPreview() {
    LabelUnFollowingButton(
        onFollowClicked = {}
    )
}
