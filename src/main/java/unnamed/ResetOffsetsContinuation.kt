/*
 * Resumes a suspended resetOffsets call. invokeSuspend records the resumed value, sets the top bit
 * of label, and calls resetOffsets again with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResetOffsetsContinuation(
    @JvmField val overScrollState: HorizontalOverScrollState,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var state: HorizontalOverScrollState? = null

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        label = label or Int.MIN_VALUE
        return overScrollState.resetOffsets(this)
    }
}
