/*
 * Converts a slider value held as Any? to Int, with the index deciding what is returned; shared
 * instances come from the companion object.
 */
package bottombar

import kotlin.jvm.internal.Lambda

// Indices 0-2 only read the value, the others hand it back unchanged.
class SliderValueLambda(
    @JvmField val index: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Indices 0 to 2 convert the value and discard it, returning Unit; other indices return the
     * Int, so 7.9 yields 7. A null or non-Number value throws for every index.
     */
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {}
            1 -> {}
            2 -> {}
            else -> return (value as Number).toInt()
        }

        (value as Number).toInt()
        return Unit
    }

    companion object {
        @JvmField val FIRST = SliderValueLambda(0)
        @JvmField val SECOND = SliderValueLambda(1)
        @JvmField val THIRD = SliderValueLambda(2)
        @JvmField val FOURTH = SliderValueLambda(3)
        @JvmField val FIFTH = SliderValueLambda(4)
    }
}
