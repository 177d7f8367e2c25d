/*
 * Shows caller-supplied text on an alert-colored fill with on-fill text, styled like the other
 * labels; the preview passes it a sample string.
 */
package jp.co.galnorex.cwapp.android.components.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun FreeIncrementalStoryLabel(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier
            .background(CWTheme.colorScheme.textAlert, CWTheme.shapes.extraSmall)
            .padding(horizontal = CWTheme.dim.space4dp, vertical = CWTheme.dim.space3dp),
        style = CWTheme.typography.labelM.copy(color = CWTheme.colorScheme.textOnFill),
    )
}

@Preview
@Composable
fun FreeIncrementalStoryLabelPreview() {
    FreeIncrementalStoryLabel(text = "無料話増量 あと89日")
}
