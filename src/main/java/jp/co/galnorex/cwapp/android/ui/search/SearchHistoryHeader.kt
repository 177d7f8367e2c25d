/*
 * Builds the header item of the search-history list: a heading label and a delete-all label in one
 * full-width row. The heading's weight takes all the spare width, which pushes the delete label to
 * the row's end.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

fun SearchHistoryHeader(modifier: Modifier, onDeleteAll: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = stringResource(id = R.string.search_history),
            modifier = modifier.weight(1f),
            style = CWTheme.typography.labelS.copy(CWTheme.colorScheme.textBody)
        )
        // Only this label is clickable, and a tap calls onDeleteAll directly with no step in
        // between.
        Text(
            text = stringResource(id = R.string.search_history_all_delete),
            modifier = modifier.clickable { onDeleteAll() },
            style = CWTheme.typography.noteS.copy(CWTheme.colorScheme.textDescription)
        )
    }
}
