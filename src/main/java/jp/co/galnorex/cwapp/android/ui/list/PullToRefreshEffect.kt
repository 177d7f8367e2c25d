/*
 * A suspend function object that, when run, reads the current genre list state and stops the
 * pull-to-refresh indicator if loading has finished. It works only on the State and MutableState
 * it was given, so it acts only when its caller runs it.
 */
package jp.co.galnorex.cwapp.android.ui.list

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.genrelist.GenreListState
import jp.co.galnorex.cwapp.redux.ext.isLoaded
import kotlinx.coroutines.CoroutineScope

// 読み込みが完了したらリフレッシュ表示を終える
@OptIn(ExperimentalMaterial3Api::class)
internal class PullToRefreshEffect(
    private val pullToRefreshState: PullToRefreshState,
    private val state: State<GenreListState>,
    private val refreshing: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For any status other than loaded it does nothing, so the indicator stays until a later
        // run sees a loaded status.
        if (state.value.status.isLoaded()) {
            refreshing.value = false
            pullToRefreshState.endRefresh()
        }
    }
}
