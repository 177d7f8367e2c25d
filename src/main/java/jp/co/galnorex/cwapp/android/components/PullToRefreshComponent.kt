/*
 * Hosts scrollable content under a Material 3 pull-to-refresh indicator. Scroll events from the
 * content drive the state, and each time the state becomes refreshing, onRefresh runs once.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import jp.co.galnorex.cwapp.android.theme.CWTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshComponent(
    modifier: Modifier = Modifier,
    pullToRefreshState: PullToRefreshState,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // Trigger the refresh callback whenever the pull gesture starts refreshing
    LaunchedEffect(pullToRefreshState.isRefreshing) {
        // The effect restarts on every change of isRefreshing, including the change back to false,
        // so this check stops onRefresh from running when a refresh ends.
        if (pullToRefreshState.isRefreshing) {
            onRefresh()
        }
    }

    Box(
        modifier = modifier.nestedScroll(pullToRefreshState.nestedScrollConnection)
    ) {
        content()
        // Declared after content, so it is drawn on top of it at the top centre.
        PullToRefreshContainer(
            state = pullToRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            containerColor = CWTheme.colorScheme.backgroundPrimary
        )
    }
}
