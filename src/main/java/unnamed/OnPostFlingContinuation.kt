/*
 * Holds the resume point of a suspended onPostFling call on the overscroll connection and
 * re-enters that call when resumed.
 */
package unnamed

import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OnPostFlingContinuation(
    @JvmField val connection: `HorizontalOverScrollState$overScrollConnection$1`,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // Sets the top bit of label and keeps its lower bits unchanged.
        label = label or Int.MIN_VALUE
        val p = connection
        val t = Velocity.Zero
        // Passes Velocity.Zero for both velocities and this object as the continuation.
        return p.onPostFling(t, t, this)
    }
}
