/*
 * Drains a buffer into a WritableByteChannel while keeping the total written, held in the shared
 * copiedBytes box, at or under limit.
 */
package app.channel.copy

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

class WriteLimitLambda(
    val limit: Long,
    val copiedBytes: Ref.LongRef,
    val destination: WritableByteChannel,
) : Function1<ByteBuffer, Unit> {
    override fun invoke(it: ByteBuffer) {
        val copiedBytes = copiedBytes
        val currentRemaining = limit - copiedBytes.element
        val remaining = it.remaining()
        // If the whole buffer fits under the cap, all of it is written. The loop is needed because
        // one write may take only part of it.
        if (currentRemaining >= remaining.toLong()) {
            var result = 0L
            while (it.hasRemaining()) {
                result += destination.write(it)
            }
            val copiedBytesRef = copiedBytes
            copiedBytesRef.element += result
        } else {
            val currentLimit = it.limit()
            val limit = it.position() + currentRemaining.toInt()
            it.limit(limit)
            while (it.hasRemaining()) {
                destination.write(it)
            }
            it.limit(currentLimit)
            val copiedBytesRef = copiedBytes
            // Adds the capped count rather than the write results, because the loop ends only
            // after every byte up to the narrowed limit is out. For example, with limit 100 and 90
            // copied, ten bytes go out and the total becomes 100.
            copiedBytesRef.element += currentRemaining
        }
    }
}
