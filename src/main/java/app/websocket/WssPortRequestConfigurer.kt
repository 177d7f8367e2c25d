/*
 * Prepares a request for secure WebSocket use: invoke switches the URL to wss, applies the
 * optional port, then runs the caller's block, which can still override both.
 */
package app.websocket

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLProtocol

/**
 * WebSocketのURLをConfigureするクラス
 *
 * ## schemeの変更
 * schemeを`wss`に変更する。
 * [port]が指定された場合はそのポートを設定する。
 * その後に与えられた[block]を実行する。
 */
class WssPortRequestConfigurer(private val port: Int?, private val block: HttpRequestBuilder.() -> Unit) :
    (HttpRequestBuilder) -> Unit {

    override fun invoke(builder: HttpRequestBuilder) {
        builder.url.protocol = URLProtocol.WSS
        // A null port leaves whatever port the URL already had, unlike WssRequestConfigurer, which
        // resets it.
        port?.apply {
            builder.url.port = this
        }

        block(builder)
    }
}
