/*
 * Re-invokes BackHandler or PredictiveBackHandler with the same enabled flag, handler, change
 * flags and defaults it was built with, so that recomposition can rerun that call. p1 is the
 * Composer, and p2 is ignored.
 */
package androidx.activity.compose

import androidx.activity.BackEventCompat
import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Lambda

// Restart lambda shared by BackHandler (b == 0) and PredictiveBackHandler.
class f_2(
    @JvmField val c: Boolean,
    @JvmField val g: Function<*>,
    @JvmField val d: Int,
    @JvmField val f: Int,
    @JvmField val b: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val content = g
        val changed = d
        val defaults = f
        val enabled = c
        val kind = b
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                when (kind) {
                    // changed or 1 sets the lowest bit of the change flags before they are passed
                    // on. Either outer branch picks BackHandler for kind 0 and
                    // PredictiveBackHandler for any other kind, in which case g must be a suspend
                    // function taking the back-event flow.
                    0 -> BackHandler(enabled, content as () -> Unit, composer, changed or 1, defaults)
                    else -> PredictiveBackHandler(
                        enabled,
                        content as suspend (Flow<BackEventCompat>) -> Unit,
                        composer,
                        changed or 1,
                        defaults,
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                when (kind) {
                    0 -> BackHandler(enabled, content as () -> Unit, composer, changed or 1, defaults)
                    else -> PredictiveBackHandler(
                        enabled,
                        content as suspend (Flow<BackEventCompat>) -> Unit,
                        composer,
                        changed or 1,
                        defaults,
                    )
                }
                return Unit
            }
        }
    }
}
