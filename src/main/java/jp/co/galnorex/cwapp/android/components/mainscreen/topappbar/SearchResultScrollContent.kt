/*
 * Content used only in previews for the top bar: a list of numbered text rows, shown at two scroll
 * positions.
 */
package jp.co.galnorex.cwapp.android.components.mainscreen.topappbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * There are enough rows for the list to overflow the preview and still start at row index 10.
 */
private const val PREVIEW_ROW_COUNT = 30
/**
 * This is a zero-based index. At index 10 the first visible row reads "Row 11", because the labels
 * start at 1.
 */
private const val SECOND_SCROLL_FIRST_ROW = 10

/**
 * Page content under the top bar in its previews, scrolled to the top.
 */
@Composable
internal fun FistScrollContent() {
    PreviewRows(firstVisibleRow = 0)
}

/**
 * The same content scrolled down, so the bar is seen over rows that have moved under it.
 */
@Composable
internal fun SecondScrollContent() {
    PreviewRows(firstVisibleRow = SECOND_SCROLL_FIRST_ROW)
}

@Composable
private fun PreviewRows(firstVisibleRow: Int) {
    // The start position applies only to the first composition; remember keeps the list state
    // after that.
    LazyColumn(state = rememberLazyListState(initialFirstVisibleItemIndex = firstVisibleRow)) {
        items(PREVIEW_ROW_COUNT) { index ->
            Text(
                text = "Row ${index + 1}",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CWTheme.dim.space16dp),
                style = CWTheme.typography.bodyM.copy(color = CWTheme.colorScheme.textBody),
            )
        }
    }
}
