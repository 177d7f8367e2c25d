/*
 * Holds a suspended showSnackbar call's state between resumptions. The fields keep its values
 * across suspension points, and label records where execution continues.
 */
package androidx.compose.material

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class fc(val host: SnackbarHostState, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {

    var label = 0

    var message: String? = null

    var actionLabel: String? = null

    var duration: SnackbarDuration? = null

    var hostState: SnackbarHostState? = null

    var mutex: Mutex? = null

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this continuation as being resumed.
        label = label or Int.MIN_VALUE
        // Re-entering showSnackbar with null arguments and this object makes it resume from the
        // stored label.
        return host.showSnackbar(null, null, null, this)
    }
}
