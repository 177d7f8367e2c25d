/*
 * Writes an ObservableContent's wrapped body straight into a writer coroutine's channel.
 */
package app.upload

import io.ktor.client.content.ObservableContent
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

class ObservableContentWriter(private val content: ObservableContent) {

    suspend fun write(scope: WriterScope) {
        // The delegate must be WriteChannelContent, and any other kind makes this cast throw
        // ClassCastException.
        val inner = content.delegate as OutgoingContent.WriteChannelContent

        // WriteChannelContent: suspend fun writeTo(channel: ByteWriteChannel)
        inner.writeTo(scope.channel)
    }
}
