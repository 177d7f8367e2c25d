/*
 * Drains a ByteReadChannel through one reused buffer, flipping after each read so block sees only
 * the fresh bytes.
 */
package app.stream

import io.ktor.utils.io.ByteReadChannel
import java.nio.ByteBuffer

public suspend inline fun ByteReadChannel.pass(buffer: ByteBuffer, block: (ByteBuffer) -> Unit) {
    while (!isClosedForRead) {
        buffer.clear()
        readAvailable(buffer)
        buffer.flip()
        block(buffer)
    }
}
