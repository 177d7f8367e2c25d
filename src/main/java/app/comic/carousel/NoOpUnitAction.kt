/*
 * Callback that does nothing when invoked; reuse the shared instance.
 */
package app.comic.carousel

class NoOpUnitAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = NoOpUnitAction()
    }
}
