/*
 * Draws a full-width row on the divider colour, with the ABJ mark icon and a short resource text
 * centred side by side as a lazy list item. The background is applied before the padding, so the
 * colour also fills the 16dp side and 32dp top and bottom margins.
 */
package jp.co.galnorex.cwapp.android.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun LazyItemScope.AbjDescriptionItem() {
    Row(
        Modifier
            .fillMaxWidth()
            .background(CWTheme.colorScheme.borderDivider)
            .padding(
                horizontal = CWTheme.dim.space16dp,
                vertical = CWTheme.dim.space32dp
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified turns off the Material3 default tint (the current content colour), so
        // the vector keeps its own colours.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.abj_icon),
            contentDescription = "ABJマーク",
            tint = Color.Unspecified
        )
        // The modifiers apply in order: widthIn caps the whole text slot at 285dp, then the 12dp
        // start padding is taken from inside it. The text itself therefore wraps at about 273dp
        // and stays 12dp away from the icon.
        Text(
            modifier = Modifier
                .widthIn(
                    max = 285.dp,
                )
                .padding(start = CWTheme.dim.space12dp),
            text = stringResource(id = R.string.home_abj_description),
            style = CWTheme.typography.noteS.copy(
                color = CWTheme.colorScheme.textBody
            )
        )
    }
}
