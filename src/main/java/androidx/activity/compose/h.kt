/*
 * Runs the predictive back handler d on back events drained from the channel in f, then checks
 * that the handler let that flow complete.
 */
package androidx.activity.compose

import androidx.activity.BackEventCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlin.jvm.internal.Ref

class h(
    @JvmField val d: suspend (Flow<BackEventCompat>) -> Unit,
    @JvmField val f: i
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collected = Ref.BooleanRef()
        val progress = f.b.consumeAsFlow().onCompletion(g_2(collected))
        d.invoke(progress)
        // g_2 sets collected only when the flow completes, so a handler that returns without
        // finishing collection throws IllegalStateException here.
        check(collected.element) { "You must collect the progress flow" }
    }
}
