/*
 * Points a Ktor URLBuilder at plain WebSocket in the two-builder callback shape; only the first
 * builder is changed, and one shared instance serves every caller.
 */
package app.websocket

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

/**
 * WebSocketのURLをConfigureするクラス
 * schemeを`ws`にし、ポートをそのデフォルトポートにする。
 */
class WsUrlConfigurer : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        builder.protocol = URLProtocol.WS
        // Reads the protocol set just above, so the port becomes 80 and replaces any explicit
        // port.
        builder.port = builder.protocol.defaultPort
    }
    companion object {
        val instance = WsUrlConfigurer()
    }
}
