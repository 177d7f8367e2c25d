package app.ui.lambdas

/**
 * A no-op callback that ignores its argument.
 */
object UnitNoOpLambda : (Any?) -> Unit {
    /**
     * One shared instance that accepts null and does nothing.
     */
    override fun invoke(value: Any?) {}
}
