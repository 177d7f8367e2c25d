/*
 * Lays out a full-width settings row: a padded Column with the theme's primary background wraps a
 * Row that spreads the caller's content to both ends and centers it vertically.
 */
package jp.co.galnorex.cwapp.android.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun AppSettingTextItem(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // Padding is uneven: the end side uses the smaller space12dp token, while start, top and
    // bottom use space16dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = CWTheme.colorScheme.backgroundPrimary)
            .padding(
                start = CWTheme.dim.space16dp,
                top = CWTheme.dim.space16dp,
                end = CWTheme.dim.space12dp,
                bottom = CWTheme.dim.space16dp,
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Content runs in RowScope, so children can use weight and align within the row.
            content()
        }
    }
}
