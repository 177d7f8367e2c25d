/*
 * Pairs a raw ktor response with the BodyProvider that decodes it, so callers can check status
 * before paying for body decoding.
 */
package jp.co.galnorex.cwapp.bff.openapi.infrastructure

/**
 * Wraps the raw ktor response; [body] decodes it through [bodyProvider] on each call, so read it
 * once.
 */
open class HttpResponse<T : Any>(
    val response: io.ktor.client.statement.HttpResponse,
    val bodyProvider: BodyProvider<T>,
) {
    suspend fun body(): T = bodyProvider.body(response)
}
