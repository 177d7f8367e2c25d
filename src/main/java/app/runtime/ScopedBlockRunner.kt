/*
 * Calls the suspending block in place and returns its value.
 */
package app.runtime

suspend fun <T> ScopedBlockRunner(block: suspend () -> T): T {
    return block.invoke()
}
