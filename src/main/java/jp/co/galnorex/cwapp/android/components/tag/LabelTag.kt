package jp.co.galnorex.cwapp.android.components.tag

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * A component that renders a label tag.
 *
 * This composable features a solid background, rounded corners, and an optional border.
 *
 * @param label Label text.
 * @param containerColor The background color of the tag.
 * @param bordered Whether the tag has a border.
 * @param borderColor The color of the border.
 * @param textColor The color of the text.
 * @param iconTint The tint color of the icon.
 * @param onClicked Lambda to be invoked when the tag is clicked.
 */
@Composable
fun LabelTag(
    label: String,
    containerColor: Color = CWTheme.colorScheme.tagBg,
    bordered: Boolean = false,
    borderColor: Color = CWTheme.colorScheme.outline,
    textColor: Color = CWTheme.colorScheme.textOnFill,
    iconTint: Color = CWTheme.colorScheme.iconOnFill,
    onClicked: () -> Unit = {}
) {
    // Same layout as GenreTag; only the displayed text differs. BasicTag keeps its default
    // modifier, so size and placement cannot be set from here. The null content description marks
    // the icon as decorative, leaving only the label text for accessibility services. Colour
    // defaults are read from CWTheme when the tag is composed.
    BasicTag(
        backgroundColor = containerColor,
        bordered = bordered,
        borderColor = borderColor,
        onClicked = onClicked,
        iconContent = {
            Icon(
                painter = painterResource(id = R.drawable.ic_tag),
                contentDescription = null,
                tint = iconTint
            )
        },
        textContent = {
            Text(
                text = label,
                color = textColor
            )
        }
    )
}

/**
 * Preview for the label tag.
 */
@Preview
@Composable
fun LabelTagPreview() {
    // Uses every default: no border, theme colours and a click handler that does nothing.
    LabelTag(label = "レーベル")
}
