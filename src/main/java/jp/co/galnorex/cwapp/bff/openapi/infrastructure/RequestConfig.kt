/*
 * Describes one HTTP request: verb, path, headers, query parameters with several values per key,
 * an authentication flag and an optional body of type T.
 */
package jp.co.galnorex.cwapp.bff.openapi.infrastructure

data class RequestConfig<T> (
    val method: RequestMethod,
    val path: String,
    val headers: MutableMap<String,String> = mutableMapOf(),
    val query: MutableMap<String, List<String>> = mutableMapOf(),
    val requiresAuthentication: Boolean,
    val body: T? = null
)
