/*
 * Lets a coroutine call a plain non-suspending callback as a suspend function.
 */
package app.ui.dialog

class ExecuteBlockLambda(private val block: () -> Unit) {
    suspend operator fun invoke() {
        block()
    }
}
