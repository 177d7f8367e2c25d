/*
 * Adapts a blocking ReadableByteChannel into a ktor Input, so pooled-chunk reads pull bytes
 * straight from the channel and closing the input closes the channel.
 */
package app.io.channel

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.sliceSafe
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.pool.ObjectPool
import java.nio.channels.ReadableByteChannel
import java.nio.channels.SelectableChannel
import kotlin.ranges.coerceAtLeast

class ChannelInput(
    private val channel: ReadableByteChannel,
    pool: ObjectPool<ChunkBuffer>,
) : Input(pool = pool) {
    init {
        require(channel !is SelectableChannel || channel.isBlocking) { "Non-blocking channels are not supported" }
    }

    override fun closeSource() {
        channel.close()
    }

    /**
     * Reads into a slice of the destination at offset and length; a -1 end-of-stream result from
     * the channel is coerced to 0.
     */
    override fun fill(
        destination: Memory,
        offset: Int,
        length: Int,
    ): Int =
        channel.read(destination.buffer.sliceSafe(offset, length)).coerceAtLeast(0)
}
