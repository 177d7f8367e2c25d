/*
 * Draws a full-width emergency announcement banner showing an icon and the headline's title on the
 * alert background, and the whole banner calls onClicked when tapped.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel

/**
 * 緊急お知らせバナー。
 */
@Composable
fun Announcement(announcement: EmergencyAnnouncementHeadLineModel, onClicked: () -> Unit, modifier: Modifier = Modifier) {

    // The outer Row takes the caller's modifier, the background and the click handler, while the
    // inner Row adds the padding, so both the colored area and the tap target include the padded
    // space.
    Row(
        modifier = modifier.fillMaxWidth().background(CWTheme.colorScheme.alertBg).clickable { onClicked() },
        horizontalArrangement = Arrangement.Start,
    ) {
        // The start padding is 12dp and the other three sides are 16dp, so the icon sits slightly
        // closer to the leading edge than the text does to the other edges.
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                start = CWTheme.dim.space12dp, top = CWTheme.dim.space16dp, end = CWTheme.dim.space16dp, bottom = CWTheme.dim.space16dp,
            ),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified tells the Icon not to tint, so the vector drawable keeps its own
            // colors instead of taking the content color.
            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.icon_announcement), contentDescription = "緊急お知らせ", tint = Color.Unspecified)
            // The title stays on one unwrapped line, and a long headline is cut off with an
            // ellipsis instead of making the banner taller.
            Text(
                text = announcement.title,
                modifier = Modifier.padding(start = CWTheme.dim.space4dp),
                style = CWTheme.typography.noteM.copy(color = CWTheme.colorScheme.textBody), textDecoration = TextDecoration.Underline,
                overflow = TextOverflow.Ellipsis, softWrap = false,
                maxLines = 1,
            )
        }
    }
}
