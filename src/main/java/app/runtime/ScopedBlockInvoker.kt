/*
 * Runs the suspending block once in the caller's coroutine and returns its result.
 */
package app.runtime

suspend fun <T> ScopedBlockInvoker(block: suspend () -> T): T {
    return block.invoke()
}
