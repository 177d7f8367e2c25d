/*
 * Holds the suspended state of a withPermit call (semaphore, action and step label) and resumes it
 * by re-entering withPermit with this object as its continuation.
 */
package app.concurrency

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class SemaphoreWithPermitContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var semaphore: Semaphore? = null
    var action: Function0<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit of label tells the re-entered withPermit to continue from the stored
        // label with this object instead of starting a new call.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters withPermit; its saved state is kept in this continuation's fields
        val withPermitFunction: suspend Semaphore.(() -> Any?) -> Any? = Semaphore::withPermit
        @Suppress("UNCHECKED_CAST")
        return (withPermitFunction as (Semaphore?, (() -> Any?)?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
