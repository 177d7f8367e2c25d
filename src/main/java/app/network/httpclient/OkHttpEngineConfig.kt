/*
 * Applies RetryAndTimeoutConfig to the OkHttpClient builder behind the Ktor engine.
 */
package app.network.httpclient

import io.ktor.client.engine.okhttp.OkHttpConfig

internal object OkHttpEngineConfig {
    val config: OkHttpConfig.() -> Unit = {
        config(RetryAndTimeoutConfig.config)
    }
}
