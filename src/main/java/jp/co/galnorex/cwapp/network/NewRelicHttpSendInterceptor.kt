/*
 * Builds a ktor HttpSend interceptor that times each request and sends the outcome to New Relic
 * through NewRelicEventBridge. The URL, method and start time are captured before execute runs the
 * rest of the pipeline.
 */
package jp.co.galnorex.cwapp.network

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import kotlin.coroutines.cancellation.CancellationException

/**
 * HttpSend interceptor that reports every request to New Relic: the response with its status and
 * start/end times, or a network failure when the call throws (the exception is rethrown).
 */
fun newRelicHttpSendInterceptor(
    newRelicEventBridge: NewRelicEventBridge,
): suspend Sender.(HttpRequestBuilder) -> HttpClientCall = { request ->
    val url = request.url.buildString()
    val method = request.method.value
    val startTime = System.currentTimeMillis()
    val call = try {
        // Any HTTP status, including 4xx and 5xx, comes back as a call and is reported as a
        // response, not a failure.
        execute(request)
    } catch (e: CancellationException) {
        // A cancelled coroutine is rethrown without a failure report, so cancellations never count
        // as network failures.
        throw e
    } catch (e: Throwable) {
        newRelicEventBridge.noticeNetworkFailure(url, method)
        throw e
    }
    newRelicEventBridge.noticeNetworkResponse(url, method, call.response.status.value, startTime, System.currentTimeMillis())
    call
}
