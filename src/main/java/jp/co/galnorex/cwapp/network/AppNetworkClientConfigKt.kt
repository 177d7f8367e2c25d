/*
 * Creates the app's Ktor HttpClient on the shared OkHttp engine, configured through
 * HttpClientSetup, then adds an HttpSend interceptor that reports request outcomes to New Relic.
 */
@file:JvmName("AppNetworkClientConfigKt")

package jp.co.galnorex.cwapp.network

import app.network.httpclient.HttpClientSetup
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade

const val TIME_OUT_SEC = 20

fun createAppHttpClient(
    withLog: Boolean,
    appVersion: String,
    userDataFacade: UserLocalDataFacade,
    newRelicEventBridge: NewRelicEventBridge,
): HttpClient {
    // userDataFacade is passed only into HttpClientSetup, and newRelicEventBridge is passed only
    // into the interceptor.
    return HttpClient(AppNetworkClientConfig.engine, HttpClientSetup(withLog, appVersion, userDataFacade))
        .apply {
            // The interceptor is registered inside apply, so the returned client already carries
            // it when the first request is sent.
            plugin(HttpSend)
                .intercept(newRelicHttpSendInterceptor(newRelicEventBridge))
        }
}
