/*
 * Provides one shared function, exposed as Instance, that ignores the segment and always returns
 * DefaultOffsetAnimationSpec.
 */
package androidx.compose.animation

import androidx.compose.animation.core.Transition
import kotlin.jvm.internal.Lambda

class u1_2(arity: Int) : Lambda<Any>(arity), Function1<Transition.Segment<*>, Any> {
    override fun invoke(p0: Transition.Segment<*>): Any = DefaultOffsetAnimationSpec

    companion object {
        @JvmField
        val Instance = u1_2(1)
    }
}
