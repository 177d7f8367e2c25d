/*
 * Copies an InputStream into the writer's channel through one pooled buffer, reading into its
 * backing array and writing each chunk; the buffer goes back to the pool and the stream is closed
 * whether copying ends or fails.
 */
package app.stream

import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.pool.ObjectPool
import java.io.InputStream
import java.nio.ByteBuffer

/**
 *
 * Copies all data from inputStream to target channel. Automatically closes inputStream
 * afterwards and also in case of any exception
 *
 */
suspend inline fun WriterScope.StreamCopier(
    pool: ObjectPool<ByteBuffer>,
    stream: InputStream
) {
    val buffer = pool.borrow()
    try {
        while (true) {
            buffer.clear()
            val readCount = stream.read(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
            if (readCount < 0) break
            if (readCount == 0) continue

            // The array read bypasses the buffer, so position is advanced by hand before flip.
            buffer.position(buffer.position() + readCount)
            buffer.flip()

            channel.writeFully(buffer)
        }
    } catch (t: Throwable) {
        try {
            channel.close(t)
        } finally {
            pool.recycle(buffer)
            stream.close()
        }
        return
    }

    pool.recycle(buffer)
    stream.close()
}
