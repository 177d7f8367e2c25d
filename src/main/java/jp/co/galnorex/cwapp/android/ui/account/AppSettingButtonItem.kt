/*
 * Draws one settings row, with a label from a string resource at the start and a forward arrow at
 * the end, on the primary background with theme padding. It takes no click handler, so any
 * interaction has to come through the modifier the caller passes.
 */
package jp.co.galnorex.cwapp.android.ui.account

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

@Composable
fun AppSettingButtonItem(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
) {
    // The end padding uses the 12dp spacing token while the other three sides use 16dp, so the
    // arrow sits slightly closer to the edge than the text does.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CWTheme.colorScheme.backgroundPrimary)
            .padding(
                start = CWTheme.dim.space16dp,
                top = CWTheme.dim.space16dp,
                end = CWTheme.dim.space12dp,
                bottom = CWTheme.dim.space16dp,
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        // SpaceBetween pushes the text to the start and the icon to the end whatever the label's
        // length, with both centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(textRes),
                style = CWTheme.typography.bodyM.copy(color = CWTheme.colorScheme.textBody),
            )

            // The icon reuses the label's string resource as its content description, so the text
            // and the arrow are described by the same words.
            Icon(
                modifier = Modifier.size(20.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.arrow_forward),
                contentDescription = stringResource(textRes),
                tint = CWTheme.colorScheme.textDescription,
            )
        }
    }

}
