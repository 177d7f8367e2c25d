/*
 * Draws the panel that appears when a pager is dragged past one of its edges: a message and an
 * arrow telling whether the swipe leads to the next or previous item. The edge side and the
 * reading direction together pick the message. The reading direction alone picks the arrow, its
 * padding side and the row's alignment. The matching enable flag decides whether anything shows;
 * when it is off, only the filled background remains.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal.overscroll

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
internal fun HorizontalOverScrollContent(
    isRightEdge: Boolean,
    isRightToLeft: Boolean,
    modifier: Modifier = Modifier,
    isStartOverScrollEnabled: Boolean,
    isEndOverScrollEnabled: Boolean
) {
    // Next when both flags match: a left edge in left-to-right reading gives !(false xor false) =
    // true, a right edge gives false, and right-to-left reverses both.
    val isNextOverScroll = !isRightEdge.xor(isRightToLeft)
    val message =
        if (isNextOverScroll) {
            stringResource(R.string.viewer_overscroll_next)
        } else {
            stringResource(R.string.viewer_overscroll_previous)
        }
    val overScrollDrawableId =
        if (isRightToLeft) {
            painterResource(id = R.drawable.overscroll_aroow_back)
        } else {
            painterResource(id = R.drawable.overscroll_arrow_forward)
        }
    /** OverScroll 時の矢印の左右配置 **/
    val iconModifier =
        if (isRightToLeft) {
            Modifier
                .padding(end = CWTheme.dim.space24dp)
        } else {
            Modifier
                .padding(start = CWTheme.dim.space24dp)
        }
    // Next-direction panels follow the end flag and previous-direction ones the start flag.
    val isEnabledOverScroll =
        if (isNextOverScroll) {
            isEndOverScrollEnabled
        } else {
            isStartOverScrollEnabled
        }
    Row(
        modifier = modifier
            .fillMaxHeight()
            .background(CWTheme.colorScheme.backgroundPrimary),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement =
            if (isRightToLeft) {
                Arrangement.End
            } else {
                Arrangement.Start
            },
    ) {
        // When disabled, the Row still fills the height with the background colour, so the
        // revealed area stays painted but empty.
        if (isEnabledOverScroll) {
            Column(modifier = iconModifier, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = message,
                    style =
                        CWTheme.typography.noteXL
                            .copy(
                                color = CWTheme.colorScheme.textBody,
                            ),
                    modifier = Modifier.padding(bottom = CWTheme.dim.space8dp),
                )
                Icon(painter = overScrollDrawableId, contentDescription = "矢印", tint = Color.Unspecified)
            }
        }
    }
}

@MultiDevicePreviews
@Composable
fun HorizontalOverScrollContentPreview() {
    // A right edge with right-to-left reading makes isNextOverScroll true, so this preview shows
    // the next message aligned to the end.
    HorizontalOverScrollContent(
        true, true, isStartOverScrollEnabled = true, isEndOverScrollEnabled = true
    )
}
