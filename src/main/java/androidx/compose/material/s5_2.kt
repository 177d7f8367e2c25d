/*
 * A predicate over BottomDrawerValue that returns true for every value, shared through one static
 * instance.
 */
package androidx.compose.material

import kotlin.jvm.internal.Lambda

// Accepts every bottom drawer value
class s5_2(arity: Int) : Lambda<Boolean>(arity),
    Function1<BottomDrawerValue, Boolean> {
    override fun invoke(bottomDrawerValue: BottomDrawerValue): Boolean {
        return true
    }

    companion object {
        /**
         * JvmField exposes this single instance as a plain static field.
         */
        @JvmField
        val acceptAll = s5_2(1)
    }
}
