package androidx.activity.compose

import androidx.activity.BackEventCompat
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Marks the progress flow as collected once it completes.
class g_2(
    @JvmField val b: Ref.BooleanRef
) : suspend (FlowCollector<BackEventCompat>, Throwable?) -> Unit {
    /**
     * onCompletion runs on normal end, error or cancellation, so the flag is set whenever
     * collection of the flow ends.
     */
    override suspend fun invoke(collector: FlowCollector<BackEventCompat>, cause: Throwable?) {
        b.element = true
    }
}
