/*
 * Lets an HttpResponse wrapper decode its body lazily, either as the fixed T or as a runtime
 * TypeInfo.
 */
package jp.co.galnorex.cwapp.bff.openapi.infrastructure

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo

/**
 * Reads a response body as T, or as the type [typedBody] is given.
 */
interface BodyProvider<T> {
    suspend fun body(response: HttpResponse): T
    suspend fun <V> typedBody(response: HttpResponse, type: TypeInfo): V
}
