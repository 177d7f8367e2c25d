/*
 * Renders a fixed localized text as an outlined tag: a white fill, plus a 1 dp border and text
 * both in the alert color, all on the extra-small shape; a preview shows it with defaults.
 */
package jp.co.galnorex.cwapp.android.components.label

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun FirstTimeFreeLabel(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.comic_detail_first_time_free),
        modifier = modifier
            .background(CWTheme.colorScheme.white, CWTheme.shapes.extraSmall)
            .border(1.dp, CWTheme.colorScheme.textAlert, CWTheme.shapes.extraSmall)
            .padding(horizontal = CWTheme.dim.space4dp, vertical = CWTheme.dim.space3dp),
        style = CWTheme.typography.labelM.copy(color = CWTheme.colorScheme.textAlert),
    )
}

@Preview
@Composable
fun FirstTimeFreeLabelPreview() {
    FirstTimeFreeLabel()
}
