/*
 * Renders a bordered text tag for the serial comic type, using one color for both the text and its
 * outline, plus two previews of it.
 */
package jp.co.galnorex.cwapp.android.components.label

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun SerialLabel(
    modifier: Modifier = Modifier,
    color: Color = CWTheme.colorScheme.borderTag
) {
    val text = stringResource(R.string.comic_detail_comic_type_serial)
    // The same color tints the text and the border, so one argument restyles the whole tag.
    val textStyle =
        CWTheme.typography.labelM.copy(color = color)
    // The border is applied before the padding, so the spacing sits between the outline and the
    // text, and the caller's modifier wraps both.
    Text(
        text = text,
        modifier = modifier
            .border(1.dp, color, CWTheme.shapes.extraSmall)
            .padding(
                horizontal = CWTheme.dim.space4dp,
                vertical = CWTheme.dim.space3dp
            ),
        style = textStyle,
    )

}

@Composable
@Preview
fun SerialLabelBottomSheetPreview() {
    SerialLabel(
        color = CWTheme.colorScheme.textOnFill
    )
}

@Composable
@Preview
fun SerialLabelPreview() {
    SerialLabel()
}
