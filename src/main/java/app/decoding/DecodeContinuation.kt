/*
 * Saves the suspended state of the decoder's decode call, including a Semaphore and a pending
 * value. On resume it calls decode again with this continuation so decoding goes on from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.decoding

import coil.decode.BitmapFactoryDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Semaphore

class DecodeContinuation(
    val decoder: BitmapFactoryDecoder,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var value: Any? = null
    /**
     * Kept across the pause so the resumed decode can reach it again.
     */
    var semaphore: Semaphore? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters decode with this continuation so it resumes from the saved label
        val decode: suspend () -> Any? = decoder::decode
        @Suppress("UNCHECKED_CAST")
        return (decode as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
