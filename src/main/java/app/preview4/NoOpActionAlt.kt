/*
 * Same do-nothing action as NoOpAction, held in its own shared instance.
 */
package app.preview4

class NoOpActionAlt : Function0<Unit> {
    companion object {
        val NoOp = NoOpActionAlt()
    }


    override fun invoke() = Unit
}
