/*
 * Holds the suspended state of copying from a ByteReadChannel into a WritableByteChannel. The
 * fields carry what copyTo needs across a pause: the source, the shared byte count, the write
 * block and the cap. invokeSuspend re-enters copyTo with this object so it goes on from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channel.copy

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.nio.copyTo
import java.nio.channels.WritableByteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Suspended state of [ByteReadChannel.copyTo] into a [WritableByteChannel].
 */
class WriteCopyContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var readChannel: ByteReadChannel? = null
    /**
     * Boxed total shared with the WriteLimitLambda block, so bytes counted before a pause are
     * kept.
     */
    var copiedBytes: Ref.LongRef? = null
    var block: Function1<*, *>? = null
    var limit = 0L
    var result: Any? = null
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit so the label read on re-entry marks a resumed call.
        label = label or Int.MIN_VALUE
        // Re-enters copyTo with this continuation so it resumes from the saved label
        val copy: suspend ByteReadChannel.(WritableByteChannel, Long) -> Long = ByteReadChannel::copyTo
        return (copy as (ByteReadChannel?, WritableByteChannel?, Long, Continuation<Any?>) -> Any?)(null, null, 0L, this)
    }
}
