/*
 * Supplies no-op () -> Unit callbacks, shared as twelve fixed instances tagged 0 through 11.
 */
package app.preview

class UnitLambda(private val index: Int) : () -> Unit {
    /**
     * The body is empty, so calling any instance does nothing and returns Unit whatever its index.
     */
    override fun invoke() {
    }

    /**
     * Each instance is created once when the companion initializes and is then reused wherever it
     * is referenced.
     */
    companion object {
        val INSTANCE_0 = UnitLambda(0)
        val INSTANCE_1 = UnitLambda(1)
        val INSTANCE_2 = UnitLambda(2)
        val INSTANCE_3 = UnitLambda(3)
        val INSTANCE_4 = UnitLambda(4)
        val INSTANCE_5 = UnitLambda(5)
        val INSTANCE_6 = UnitLambda(6)
        val INSTANCE_7 = UnitLambda(7)
        val INSTANCE_8 = UnitLambda(8)
        val INSTANCE_9 = UnitLambda(9)
        val INSTANCE_10 = UnitLambda(10)
        val INSTANCE_11 = UnitLambda(11)
    }
}
