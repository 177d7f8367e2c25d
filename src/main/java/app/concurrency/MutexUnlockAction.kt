/*
 * Releases the given mutex for the waiter's owner when invoked with a Throwable; any mode other
 * than 0 first stores that owner into the mutex's owner field through its atomic updater.
 */
package app.concurrency

import kotlinx.coroutines.sync.MutexImpl

class MutexUnlockAction(
    private val mutex: MutexImpl,
    private val waiter: LockWaiter,
    private val mode: Int,
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        when (mode) {
            0 -> mutex.unlock(waiter.owner)
            else -> {
                // Records the waiter as owner before releasing the lock
                MutexImpl.`getOwner$volatile$FU`().set(mutex, waiter.owner)
                mutex.unlock(waiter.owner)
            }
        }
    }
}
