/*
 * Does nothing when called; kind only tells instances apart, and the companion shares one ready
 * instance per kind 0 to 5.
 */
package app.coin.purchase

class NoOpUnitLambda(val kind: Int) : () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField val zero = NoOpUnitLambda(0)
        @JvmField val one = NoOpUnitLambda(1)
        @JvmField val two = NoOpUnitLambda(2)
        @JvmField val three = NoOpUnitLambda(3)
        @JvmField val four = NoOpUnitLambda(4)
        @JvmField val five = NoOpUnitLambda(5)
    }
}
