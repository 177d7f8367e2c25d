/*
 * Copies every byte from source into destination and closes destination; any failure cancels
 * source with that exception and is not rethrown.
 */
package channel.copy

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.copyAndClose

/**
 * [ByteReadChannel]から[ByteChannel]へデータをコピーします。
 */
object ReadChannelCopier {
  suspend fun copy(source: ByteReadChannel, destination: ByteChannel) {
    try {
      source.copyAndClose(destination)
    } catch (e: Throwable) {
      source.cancel(e)
    }
  }
}
