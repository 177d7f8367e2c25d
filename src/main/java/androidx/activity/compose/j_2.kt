/*
 * Coroutine body that sets the predictive back callback's enabled state to c.
 */
package androidx.activity.compose

import kotlinx.coroutines.CoroutineScope

class j_2(
    @JvmField val b: `PredictiveBackHandlerKt$PredictiveBackHandler$backCallBack$1$1`,
    @JvmField val c: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        b.isEnabled = c
    }
}
