/*
 * Reads from a ReadableByteChannel into the buffer it is given, never letting the running total
 * pass limit. It adds each read's byte count to copiedBytes and sets endReached when the channel
 * returns -1. Both are shared boxes, so the caller sees the updates after each call.
 */
package app.channel.copy

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.internal.Ref

class ReadLimitLambda(
    val limit: Long,
    val copiedBytes: Ref.LongRef,
    val source: ReadableByteChannel,
    val endReached: Ref.BooleanRef,
) : Function1<ByteBuffer, Unit> {
    override fun invoke(it: ByteBuffer) {
        val copiedBytes = copiedBytes
        val currentLimit = limit - copiedBytes.element
        val remaining = it.remaining()
        val source = source
        // When less room is left under the cap than the buffer offers, the buffer's limit is
        // narrowed to position plus that room. For example, limit 100, copied 90 and 32 remaining
        // narrows the read to 10 bytes.
        if (currentLimit < remaining.toLong()) {
            val currentLimit1 = it.limit()
            val currentLimit2 = it.position() + currentLimit.toInt()
            it.limit(currentLimit2)
            val sourceRead1 = source.read(it)
            val copiedBytesRef = copiedBytes
            val copiedBytesValue = copiedBytesRef.element
            if (sourceRead1 == -1) {
                val endReachedRef = endReached
                endReachedRef.element = true
            } else copiedBytesRef.element = copiedBytesValue + sourceRead1.toLong()
            // Restores the original buffer limit, so only the position differs for the caller.
            it.limit(currentLimit1)
        } else {
            // The room left under the cap covers the whole buffer, so the read uses the buffer
            // unchanged.
            val data = source.read(it)
            val copiedBytes = copiedBytes
            val value = copiedBytes.element
            if (data == -1) {
                val endReached = endReached
                endReached.element = true
            } else copiedBytes.element = value + data.toLong()
        }
    }
}
