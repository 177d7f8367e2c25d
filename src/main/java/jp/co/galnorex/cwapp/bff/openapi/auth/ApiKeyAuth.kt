/*
 * Implements Authentication for an API key scheme. The key and prefix are mutable and stay empty
 * until set, so apply adds nothing before setApiKey runs.
 */
package jp.co.galnorex.cwapp.bff.openapi.auth

/**
 * Sends [apiKey] as [paramName], in a header or a query parameter as [location] says ("header" or
 * "query"). A set [apiKeyPrefix] goes before the key, separated by a space.
 */
class ApiKeyAuth(private val location: String, val paramName: String) : Authentication {
    var apiKey: String? = null
    var apiKeyPrefix: String? = null

    override fun apply(query: MutableMap<String, List<String>>, headers: MutableMap<String, String>) {
        // Without a key nothing is sent, so the server sees the parameter as missing.
        val key = apiKey ?: return
        // Example: prefix "Key" and key "abc" give "Key abc". With no prefix, "abc" is sent alone.
        val value = apiKeyPrefix?.let { "$it $key" } ?: key
        // Any location other than "query" or "header" adds nothing and raises no error.
        when (location) {
            "query" -> query[paramName] = listOf(value)
            "header" -> headers[paramName] = value
        }
    }
}
