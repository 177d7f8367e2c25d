/*
 * Holds the resume point of a suspended onPreFling call. The connection and availableVelocity
 * fields can carry values across the suspension, and result keeps the value it resumed with.
 */
package unnamed

import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OnPreFlingContinuation(
    @JvmField val outerConnection: `HorizontalOverScrollState$overScrollConnection$1`,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    var connection: `HorizontalOverScrollState$overScrollConnection$1`? = null

    var availableVelocity: Velocity = Velocity.Zero

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // Sets the top bit of label before re-entering, and keeps the lower bits that record the
        // resume point.
        label = label or Int.MIN_VALUE
        // Re-enters onPreFling with Velocity.Zero and this object as the continuation.
        return outerConnection.onPreFling(Velocity.Zero, this)
    }
}
