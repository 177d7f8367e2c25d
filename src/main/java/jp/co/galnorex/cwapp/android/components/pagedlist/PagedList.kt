/*
 * Wraps a LazyColumn and calls onListReachEnd when the last visible item nears the end. A derived
 * boolean follows the list layout. A LaunchedEffect keyed on it fires the callback each time it
 * becomes true.
 */
package jp.co.galnorex.cwapp.android.components.pagedlist

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun PagedList(
    modifier: Modifier = Modifier,
    onListReachEnd: () -> Unit,
    content: LazyListScope.() -> Unit,
){
    val lazyListState = rememberLazyListState()
    val loadTrigger by remember {
        derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            // With 20 items and index 17 last visible, 17+2=19 >= 19, so loading starts two items
            // early; an empty list gives 2 >= -1, which is true.
            val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 2
            lastVisibleItemIndex >= totalItemsCount - 1
        }
    }
    // Requests the next page once the end of the list comes into view
    LaunchedEffect(loadTrigger) {
        if (loadTrigger) {
            onListReachEnd()
        }
    }
    LazyColumn(modifier = modifier, state = lazyListState, content = content)
}
