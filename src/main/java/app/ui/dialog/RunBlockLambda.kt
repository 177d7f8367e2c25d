/*
 * Adapts a plain callback to a suspend call; the callback itself never suspends.
 */
package app.ui.dialog

class RunBlockLambda(private val block: () -> Unit) {
    suspend operator fun invoke() {
        block()
    }
}
