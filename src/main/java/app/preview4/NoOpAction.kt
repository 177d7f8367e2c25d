/*
 * Provides one shared action that does nothing when invoked, returning Unit.
 */
package app.preview4

class NoOpAction : Function0<Unit> {
    companion object {
        val NoOp = NoOpAction()
    }


    override fun invoke() = Unit
}
