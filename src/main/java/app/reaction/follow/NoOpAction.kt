/*
 * Provides no-argument actions that do nothing whatever mode they hold; four shared instances use
 * modes 0 to 3.
 */
package app.reaction.follow

internal class NoOpAction(private val mode: Int) : (() -> Unit) {
    override fun invoke() = with(mode) {
        when (mode) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            else -> Unit
        }
    }

    companion object {
        val first = NoOpAction(0)
        val second = NoOpAction(1)
        val third = NoOpAction(2)
        val fourth = NoOpAction(3)
    }
}
