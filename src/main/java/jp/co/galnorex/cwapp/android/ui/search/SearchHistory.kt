/*
 * Renders a scrollable list of search-history entries: a leading spacer item, a header that takes
 * the clear-all callback, then one row per entry with dividers between rows. Each row hands its
 * entry to SingleLineItem with deletion enabled and forwards delete and click events to the
 * caller. The caller owns the list and must supply an updated one after these callbacks.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.components.SingleLineItem
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.SearchHistoryModel

/**
 * An empty list renders an empty scrolling column: no spacer, header or divider is drawn.
 */
@Composable
fun SearchHistory(
    histories: List<SearchHistoryModel>,
    onClearedAllHistories: () -> Unit,
    onDeletedHistory: (SearchHistoryModel) -> Unit,
    onHistoryItemClicked: (SearchHistoryModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier
            .fillMaxSize()
            .padding(horizontal = CWTheme.dim.space16dp)
    ) {
        if (histories.isEmpty()) return@LazyColumn
        item(content = SpacerItemLambda)
        item(content = SearchHistoryHeader(Modifier, onClearedAllHistories))
        // Rows are keyed by model.id, so ids must be unique within the list, since Compose lazy
        // lists reject duplicate keys. For three entries, indices 0 and 1 draw a divider and index
        // 2 does not.
        itemsIndexed(
            histories,
            key = { _, model -> model.id },
            contentType = { _, _ -> null }
        ) { index, _ ->
            HistoryItem(histories[index], onHistoryItemClicked, onDeletedHistory)
            // No divider after the last entry
            if (index != histories.lastIndex) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = CWTheme.colorScheme.tabBar,
                )
            }
        }
    }
}

@Composable
fun HistoryItem(
    historyItem: SearchHistoryModel,
    onItemClicked: (SearchHistoryModel) -> Unit,
    onDeleted: (SearchHistoryModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row is full width, so the item beneath it spans the padded column.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same modifier reaches both the Column and HistoryItemContent, which also receives
        // this ColumnScope.
        SingleLineItem(
            item = historyItem,
            showDelete = true,
            onDelete = { onDeleted(it) },
            itemText = HistoryItemContent(this, modifier, onItemClicked),
        )
    }
}
