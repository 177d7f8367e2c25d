/*
 * Runs the stored callback at once when invoked from a suspending context.
 */
package app.ui.dialog

class InvokeBlockLambda(private val block: () -> Unit) {
    suspend operator fun invoke() {
        block()
    }
}
