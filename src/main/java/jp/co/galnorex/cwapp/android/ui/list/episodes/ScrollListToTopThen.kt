/*
 * When asked, jumps the list to its first item without animation, then runs onComplete; otherwise
 * does nothing.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun ScrollListToTopThen(
    scrollToTop: Boolean,
    listState: LazyListState,
    onComplete: () -> Unit,
) {
    if (scrollToTop) {
        listState.scrollToItem(0)
        onComplete()
    }
}
