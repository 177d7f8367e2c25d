/*
 * A no-argument action that does nothing. The shared EMPTY and NOOP instances differ only in
 * variant.
 */
package app.ui.splash

class EmptyActionLambda(val variant: Int) : Function0<Unit> {
    override fun invoke() {
        // Every variant does nothing
        when (variant) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val EMPTY = EmptyActionLambda(0)

        @JvmField
        val NOOP = EmptyActionLambda(1)
    }
}
