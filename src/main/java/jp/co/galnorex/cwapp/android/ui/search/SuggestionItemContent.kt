/*
 * Shows one search suggestion as a single-line, ellipsized comic title and hands the tapped model
 * back through onClick; it must sit inside a Column because it uses that scope's weight.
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
import jp.co.galnorex.cwapp.model.comic.ComicSimpleLineModel

@Composable
internal fun ColumnScope.SuggestionItemContent(
    item: ComicSimpleLineModel,
    modifier: Modifier,
    onClick: (ComicSimpleLineModel) -> Unit,
) {
    Text(
        text = item.title,
        modifier = modifier
            .weight(1f)
            .clickable {
                // The whole model is passed back, so the caller decides what to open.
                onClick(item)
            }
            .padding(vertical = 14.dp),
        style = CWTheme.typography.noteM.copy(
            color = CWTheme.colorScheme.textBody,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
