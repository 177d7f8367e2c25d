package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.g7_2
import androidx.compose.runtime.snapshotFlow
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.BooleanActionCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

/**
 * Observes the vertical viewer's list state through a snapshot flow and forwards the matching
 * values to [onScrolled].
 */
internal class ScrollStateObserver(
    private val listState: LazyListState,
    private val onScrolled: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // snapshotFlow emits only when the read value changes and the filter drops false, so
        // onScrolled runs once per false-to-true transition.
        snapshotFlow(g7_2(listState, 4))
            .filter { it }
            .collect(BooleanActionCollector(1, onScrolled))
    }
}
