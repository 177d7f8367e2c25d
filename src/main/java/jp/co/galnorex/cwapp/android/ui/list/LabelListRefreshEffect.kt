/*
 * Ends a pull-to-refresh once the comic-label list status counts as loaded, by clearing the shared
 * refreshing flag and telling the refresh indicator to finish; for any other status it does
 * nothing.
 */
package jp.co.galnorex.cwapp.android.ui.list

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListState
import jp.co.galnorex.cwapp.redux.ext.isLoaded

class LabelListRefreshEffect(
    private val refreshState: PullToRefreshState,
    private val listState: State<ComicLabelListState>,
    private val refreshing: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        when {
            listState.value.status.isLoaded() -> {
                refreshing.value = false
                refreshState.endRefresh()
            }
        }
    }
}
