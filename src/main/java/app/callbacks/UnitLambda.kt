/*
 * A no-argument callback that does nothing for any index; two shared instances exist.
 */
package app.callbacks

internal class UnitLambda(private val index: Int) : () -> Unit {
    override fun invoke() = when (index) {
        else -> Unit
    }

    companion object {
        internal val defaultUnit = UnitLambda(0)
        internal val alternateUnit = UnitLambda(1)
    }
}
