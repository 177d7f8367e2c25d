/*
 * Draws a fixed localized text as an unfilled tag whose border and text share one color parameter;
 * two previews show the default color and the on-fill color.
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
fun OneShotLabel(modifier: Modifier = Modifier, color: Color = CWTheme.colorScheme.borderTag) {
    Text(
        text = stringResource(R.string.comic_detail_comic_type_oneshot),
        modifier = modifier
            .border(1.dp, color, CWTheme.shapes.extraSmall)
            .padding(horizontal = CWTheme.dim.space4dp, vertical = CWTheme.dim.space3dp),
        style = CWTheme.typography.labelM.copy(color = color),
    )
}

@Preview
@Composable
fun OneShotLabelPreview() {
    OneShotLabel()
}

@Preview
@Composable
fun OneShotLabelBottomSheetPreview() {
    OneShotLabel(color = CWTheme.colorScheme.textOnFill)
}
