/*
 * Copies all bytes from source into destination and closes destination; any failure closes source
 * with that exception as cause and is not rethrown.
 */
package channel.copy

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyAndClose

/**
 * [ByteChannel]から[ByteWriteChannel]へデータをコピーし、失敗時はコピー元を閉じます。
 */
object WriteChannelCopier {
  suspend fun copy(source: ByteChannel, destination: ByteWriteChannel) {
    try {
      source.copyAndClose(destination)
    } catch (e: Throwable) {
      source.close(e)
    }
  }
}
