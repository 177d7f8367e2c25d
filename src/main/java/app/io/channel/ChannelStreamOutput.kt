/*
 * Sends buffered ktor Output bytes to one of two sinks chosen by the constructor, either a
 * WritableByteChannel or an OutputStream. Each constructor sets mode and sink together, and every
 * later flush or close branches on mode and casts sink to the matching type. Flushed bytes are
 * written in full before flush returns.
 */
package app.io.channel

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.sliceSafe
import io.ktor.utils.io.core.Output
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.pool.ObjectPool
import io.ktor.utils.io.streams.byteArrayPool
import java.io.Closeable
import java.io.OutputStream
import java.nio.channels.WritableByteChannel

/**
 * Output writing bytes either to a writable byte channel or to an output stream.
 */
public class ChannelStreamOutput : Output {
    // 0 writes to a channel, any other value to a stream.
    private val mode: Int
    /**
     * Typed only as Closeable, so each use casts it according to mode; mode and sink must always
     * describe the same kind of target.
     */
    private val sink: Closeable

    public constructor(
        pool: ObjectPool<ChunkBuffer>,
        stream: OutputStream,
    ) : super(pool) {
        mode = 1
        sink = stream
    }

    public constructor(
        channel: WritableByteChannel,
        pool: ObjectPool<ChunkBuffer>,
    ) : super(pool) {
        mode = 0
        sink = channel
    }

    override fun closeDestination() {
        when (mode) {
            0 -> (sink as WritableByteChannel).close()
            else -> (sink as OutputStream).close()
        }
    }

    override fun flush(
        source: Memory,
        offset: Int,
        length: Int,
    ) {
        when (mode) {
            0 -> {
                // A channel write may take fewer bytes than remain, so writing repeats until the
                // slice is drained.
                val buffer1 = source.buffer.sliceSafe(offset, length)

                while (buffer1.hasRemaining()) {
                    (sink as WritableByteChannel).write(buffer1)
                }
            }

            else -> {
                // A writable heap buffer exposes its backing array, so bytes go out without
                // copying; arrayOffset is added because the buffer can start partway into that
                // array.
                if (source.buffer.hasArray() && !source.buffer.isReadOnly) {
                    (sink as OutputStream).write(
                        source.buffer.array(),
                        source.buffer.arrayOffset() + offset,
                        length,
                    )
                } else {
                    // Otherwise bytes are copied through a borrowed pooled array in chunks of at
                    // most its size, e.g. 10000 remaining with a 4096-byte array gives writes of
                    // 4096, 4096 and 1808.
                    val bs = byteArrayPool.borrow()
                    val buffer1 = source.buffer.sliceSafe(offset, length)

                    try {
                        while (true) {
                            val min = minOf(buffer1.remaining(), bs.size)
                            if (min == 0) {
                                break
                            }

                            buffer1.get(bs, 0, min)
                            (sink as OutputStream).write(bs, 0, min)
                        }
                    } finally {
                        // The array goes back to the pool even when a write throws.
                        byteArrayPool.recycle(bs)
                    }
                }
            }
        }
    }
}
