/*
 * Suspending job that jumps the list straight to the given item index, without animation, and only
 * then runs the callback.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope

class ScrollToItemAction(
    val listState: LazyListState,
    val index: Int,
    val onScrolled: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(index)
        onScrolled()
    }
}
