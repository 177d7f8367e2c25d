/*
 * Holds the suspended state of a withLock call (mutex, owner, action and step label) and resumes
 * it by re-entering withLock with this object as its continuation.
 */
package app.concurrency

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexWithLockContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var mutex: Mutex? = null
    var owner: Any? = null
    var action: Function0<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the top bit of label tells the re-entered withLock to continue from the stored
        // label with this object instead of starting a new call.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters withLock; its saved state is kept in this continuation's fields
        val withLockFunction: suspend Mutex.(Any?, () -> Any?) -> Any? = Mutex::withLock
        @Suppress("UNCHECKED_CAST")
        return (withLockFunction as (Mutex?, Any?, (() -> Any?)?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
