/*
 * Holds the suspended state of copying from a ReadableByteChannel into a ByteWriteChannel, so
 * copyTo can pause on the write side and later continue where it stopped. The fields keep the
 * values copyTo needs across a pause. invokeSuspend sends control back into copyTo with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channel.copy

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.jvm.nio.copyTo
import java.nio.channels.ReadableByteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Suspended state of [ReadableByteChannel.copyTo] into a [ByteWriteChannel].
 */
class ReadCopyContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var writeChannel: ByteWriteChannel? = null
    /**
     * Boxed counters, like the ones ReadLimitLambda updates, let the block and the resumed copy
     * share one mutable value across a pause.
     */
    var copiedBytes: Ref.LongRef? = null
    var endReached: Ref.BooleanRef? = null
    var block: Function1<*, *>? = null
    /**
     * Byte cap given to copyTo, kept so the resumed call works against the same cap.
     */
    var limit = 0L
    var savedInt = 0
    var result: Any? = null
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit so the label read on re-entry is negative, which tells a resumed call
        // apart from a fresh one.
        label = label or Int.MIN_VALUE
        // Re-enters copyTo with this continuation so it resumes from the saved label
        val copy: suspend ReadableByteChannel.(ByteWriteChannel, Long) -> Long = ReadableByteChannel::copyTo
        return (copy as (ReadableByteChannel?, ByteWriteChannel?, Long, Continuation<Any?>) -> Any?)(null, null, 0L, this)
    }
}
