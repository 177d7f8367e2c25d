/*
 * Runs as a suspend effect that writes source into listState. The whole list is written when
 * expandedState is true; otherwise only the first limit entries are kept. For example, limit 3 on
 * five items keeps three.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

class TakeImmutableListEffect(
    private val expandedState: MutableState<Boolean>,
    private val listState: MutableState<List<Any?>>,
    private val source: ImmutableList<Any?>,
    private val limit: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (expandedState.value) {
            listState.value = source
        } else {
            // take returns every item when limit exceeds the size, and it throws on a negative
            // limit.
            listState.value = source.take(limit)
        }
    }
}
