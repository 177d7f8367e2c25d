/*
 * OkHttp retries after connection failures and stops trying to connect after 20 seconds.
 */
package app.network.httpclient

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

internal object RetryAndTimeoutConfig {
    val config: OkHttpClient.Builder.() -> Unit = {
        retryOnConnectionFailure(true)
        connectTimeout(20, TimeUnit.SECONDS)
    }
}
