/*
 * Renders a full-width row with a centred reload label. A tap anywhere in the row calls the
 * caller's reload callback. The paged list places this row as its footer after a failed page load.
 * A preview renders it with a no-op callback.
 */
package jp.co.galnorex.cwapp.android.components.pagedlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Preview
@Composable
fun PagedErrorPreview() {
    PagedErrorView(
        onClickReload = {}
    )
}

@Composable
fun PagedErrorView(
    modifier: Modifier = Modifier,
    onClickReload: () -> Unit,
) {
    // Padding comes before height and clickable, so the 12dp vertical margins stay outside the
    // 40dp tappable area.
    Box(
        modifier = modifier
            .padding(vertical = CWTheme.dim.space12dp)
            .height(CWTheme.dim.space40dp)
            .fillMaxWidth()
            .clickable(
                onClick = { onClickReload() }
            )
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id = R.string.reload),
            style = CWTheme.typography.noteM.copy(
                color = CWTheme.colorScheme.textBlack,
            )
        )
    }
}
