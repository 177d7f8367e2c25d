/*
 * Builds the composable for one search-history entry: the saved word on a single ellipsized line
 * that takes the spare space of its parent column and reports a tap with the whole item.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.SearchHistoryModel

/**
 * The caller's ColumnScope is needed because weight is declared on that scope, and with(scope)
 * brings it into reach from this plain lambda. Padding comes after clickable, so the 14dp band is
 * part of the tappable area.
 */
fun HistoryItemContent(
    scope: ColumnScope,
    modifier: Modifier,
    onClick: (SearchHistoryModel) -> Unit
): @Composable (SearchHistoryModel) -> Unit = { item ->
    Text(
        text = item.word,
        style = CWTheme.typography.noteM.copy(color = CWTheme.colorScheme.textBody),
        modifier = with(scope) { modifier.weight(1f) }
            .clickable { onClick(item) }
            .padding(vertical = 14.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
