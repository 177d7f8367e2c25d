package app.ui.lambdas

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import kotlinx.coroutines.CoroutineScope

/**
 * Effect body that calls [onRefresh] when the pull-to-refresh state is refreshing.
 * The lambda captures the PullToRefreshState and the callback.
 */
class PullToRefreshEffect(
    private val state: PullToRefreshState,
    private val onRefresh: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is unused. onRefresh fires only if refreshing at the moment this runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.isRefreshing) {
            onRefresh()
        }
    }
}
