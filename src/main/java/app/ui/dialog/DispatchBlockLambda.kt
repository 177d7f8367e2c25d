/*
 * Wraps a plain callback so a coroutine can await it, though the callback never suspends.
 */
package app.ui.dialog

class DispatchBlockLambda(private val block: () -> Unit) {
    suspend operator fun invoke() {
        block()
    }
}
