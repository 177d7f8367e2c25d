/*
 * Reads at most limit of the channel's remaining bytes into a new array.
 */
package app.stream

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining

public suspend fun ByteReadChannel.toByteArray(limit: Int): ByteArray =
    readRemaining(limit.toLong()).readBytes()
