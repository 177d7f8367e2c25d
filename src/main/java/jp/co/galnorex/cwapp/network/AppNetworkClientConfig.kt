/*
 * Holds one OkHttp-backed Ktor engine, built from OkHttpEngineConfig when the object is first
 * accessed, together with Dispatchers.Default exposed as dispatcher.
 */
package jp.co.galnorex.cwapp.network

import app.network.httpclient.OkHttpEngineConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppNetworkClientConfig {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Created once, so every client built on it shares this single engine.
     */
    val engine: HttpClientEngine =
        OkHttp.create(
            OkHttpEngineConfig.config
        )
}
