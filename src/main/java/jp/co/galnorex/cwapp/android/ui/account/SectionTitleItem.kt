/*
 * Draws a section header in the account list: a thick divider band, then the section title on a
 * background of the same color.
 */
package jp.co.galnorex.cwapp.android.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
internal fun LazyItemScope.SectionTitleItem(entry: Map.Entry<Int, List<MenuItemData>>, modifier: Modifier) {
    // The 24dp divider and the column below share one color, so together they read as a single
    // band above the title.
    HorizontalDivider(
        thickness = CWTheme.dim.space24dp,
        color = CWTheme.colorScheme.borderDivider
    )
    val sectionModifier = Modifier.fillMaxWidth()
        .background(CWTheme.colorScheme.borderDivider)
    Column(
        modifier = sectionModifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(entry.key),
            modifier = modifier
                .padding(start = CWTheme.dim.space16dp, bottom = CWTheme.dim.space12dp),
            style = CWTheme.typography.headlineXS.copy(color = CWTheme.colorScheme.textBody)
        )
    }
}
