/*
 * Renders a full-width tappable row with the episode total on the left and a forward arrow on the
 * right, and sends every tap on the row to onClickFooter.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * The comic detail list's last row: the comic's episode count ("全%d話") with an arrow; a tap opens
 * the episode list.
 */
@Composable
fun ComicDetailFooter(
    modifier: Modifier = Modifier,
    onClickFooter: () -> Unit,
    episodeTotalCount: Int,
) {
    // clickable comes before background and padding, so the ripple and the touch area cover the
    // whole padded row. SpaceBetween pushes the text and the arrow to opposite edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClickFooter)
            .background(CWTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = CWTheme.dim.space16dp, vertical = CWTheme.dim.space16dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count fills the format argument of episodes_count, so 12 is inserted as 12. Zero and
        // negative values are formatted as given, with no special case.
        Text(
            text = stringResource(R.string.episodes_count, episodeTotalCount),
            style = CWTheme.typography.bodyS.copy(color = CWTheme.colorScheme.textBody),
        )
        // The icon has no content description, so accessibility services read only the count text
        // for this row.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.arrow_forward),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = CWTheme.colorScheme.textDescription,
        )
    }
}
