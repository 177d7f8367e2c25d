/*
 * Decodes a Ktor response body through the client call's deserialization.
 */
package jp.co.galnorex.cwapp.bff.openapi.infrastructure

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo

class TypedBodyProvider<T>(private val type: TypeInfo) : BodyProvider<T> {
    /**
     * Decodes with the TypeInfo that was fixed when the provider was built.
     */
    override suspend fun body(response: HttpResponse): T = response.call.body(type) as T
    /**
     * Uses the caller's TypeInfo and ignores the stored one.
     */
    override suspend fun <V> typedBody(response: HttpResponse, type: TypeInfo): V = response.call.body(type) as V
}
