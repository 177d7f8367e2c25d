/*
 * Draws a title of at most two lines, optionally led by a small filled label whose text comes from
 * a string resource. The label is inline content. buildAnnotatedString inserts a marker with the
 * id "label_up", and the inlineContent map uses the same key to draw a padded, background-filled
 * box in the slot it reserves. Both strings must match for the label to appear in place of the
 * marker.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun UpTitleText(
    showLabel: Boolean,
    title: String,
) {
    val annotatedString = buildAnnotatedString {
        if (showLabel) {
            // This id must equal the key in the inlineContent map below.
            appendInlineContent("label_up")
        }
        append(title)
    }
    // The map is built even when showLabel is false. It only takes effect when the text holds the
    // marker.
    val inlineContent = mapOf(
        "label_up" to InlineTextContent(
            placeholder = Placeholder(
                width = 24.sp,
                height = 17.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Box(modifier = Modifier
                .wrapContentSize()
                .background(color = CWTheme.colorScheme.labelBg)
                .padding(
                    horizontal = 4.dp,
                    vertical = 2.dp
                )
            ) {
                Text(
                    text = stringResource(R.string.label_up_name),
                    style = CWTheme.typography.labelM.copy(color = CWTheme.colorScheme.textOnFill),
                )
            }
        }
    )

    // With maxLines 2 and an ellipsis, a long title is cut at the end of its second line. The
    // inline label takes up room on the first line.
    Text(
        text = annotatedString,
        inlineContent = inlineContent,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        modifier = Modifier
            .padding(
                vertical = CWTheme.dim.space8dp,
            ),
        style = CWTheme.typography.labelM.copy(color = CWTheme.colorScheme.textBody),
    )
}
