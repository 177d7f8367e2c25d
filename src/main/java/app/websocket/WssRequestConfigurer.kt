/*
 * Wraps a caller's request block so secure WebSocket requests start from wss on port 443, before
 * the block runs and may change either.
 */
package app.websocket

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLProtocol

/**
 * WebSocketのURLをConfigureするクラス
 *
 * ## schemeの変更
 * schemeを`wss`に変更し、ポートをそのデフォルトポートにする。
 * その後に与えられた[block]を実行する。
 */
class WssRequestConfigurer(private val block: HttpRequestBuilder.() -> Unit) :
    (HttpRequestBuilder) -> Unit {

    override fun invoke(builder: HttpRequestBuilder) {
        builder.url.protocol = URLProtocol.WSS
        // This depends on the protocol being set on the line before, and any earlier explicit port
        // is discarded.
        builder.url.port = builder.url.protocol.defaultPort
        block(builder)
    }
}
