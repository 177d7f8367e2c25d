/*
 * Each call reads state.value once and passes it to onStateChanged, so later changes are not seen
 * by that call.
 */
package app.comic.carousel

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class LabelStateCollector(
    private val onStateChanged: (Boolean) -> Unit,
    private val state: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onStateChanged(state.value)
    }
}
