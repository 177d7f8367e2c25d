/*
 * Supplies no-op () -> Unit actions as fourteen shared instances, which fill the action parameters
 * of ViewerBottomAppBarContents.
 */
package bottombar

import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:max-line-length")
class EmptyActionLambda(
    @JvmField val index: Int
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * The body ignores index and returns Unit, so calling any instance has no effect.
     */
    override fun invoke() {}

    /**
     * ACTION_0 to ACTION_13 carry indices 0 to 13, and each is a distinct object.
     */
    companion object {
        @JvmField val ACTION_0 = EmptyActionLambda(0)
        @JvmField val ACTION_1 = EmptyActionLambda(1)
        @JvmField val ACTION_2 = EmptyActionLambda(2)
        @JvmField val ACTION_3 = EmptyActionLambda(3)
        @JvmField val ACTION_4 = EmptyActionLambda(4)
        @JvmField val ACTION_5 = EmptyActionLambda(5)
        @JvmField val ACTION_6 = EmptyActionLambda(6)
        @JvmField val ACTION_7 = EmptyActionLambda(7)
        @JvmField val ACTION_8 = EmptyActionLambda(8)
        @JvmField val ACTION_9 = EmptyActionLambda(9)
        @JvmField val ACTION_10 = EmptyActionLambda(10)
        @JvmField val ACTION_11 = EmptyActionLambda(11)
        @JvmField val ACTION_12 = EmptyActionLambda(12)
        @JvmField val ACTION_13 = EmptyActionLambda(13)
    }
}
