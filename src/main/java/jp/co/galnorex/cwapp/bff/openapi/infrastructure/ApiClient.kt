/*
 * Builds and sends ktor requests for generated API classes from a RequestConfig. Each request
 * first runs the named authentication schemes over the config's query and headers. The URL is then
 * assembled from baseUrl, the path and the query, and headers and body are copied in. The scheme
 * objects are built once per instance and hold mutable credentials, so setApiKey and
 * setBearerToken affect every later request of that instance.
 */
package jp.co.galnorex.cwapp.bff.openapi.infrastructure

import app.network.SecuritySchemesLambda
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import jp.co.galnorex.cwapp.bff.openapi.auth.ApiKeyAuth
import jp.co.galnorex.cwapp.bff.openapi.auth.Authentication
import jp.co.galnorex.cwapp.bff.openapi.auth.HttpBearerAuth
import kotlinx.serialization.json.Json

/**
 * Base of the *Api classes: sends a RequestConfig to [baseUrl] with the client either built here
 * (engine, config block, Json) or handed in ready-made.
 */
open class ApiClient(private val baseUrl: String) {

    /**
     * Each secondary constructor sets this. An instance built with only the primary constructor
     * throws on its first request.
     */
    private lateinit var client: HttpClient

    /**
     * JSON content negotiation with [jsonSerializer] is installed first, then [httpClientConfig]
     * runs. Without an engine, ktor picks the one found on the classpath.
     */
    constructor(
        baseUrl: String,
        httpClientEngine: HttpClientEngine?,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json,
    ) : this(baseUrl) {
        val clientConfig: (HttpClientConfig<*>) -> Unit = {
            it.install(ContentNegotiation) { json(jsonSerializer) }
            httpClientConfig?.invoke(it)
        }
        // The same clientConfig block is used whether or not an engine is given.
        client = httpClientEngine?.let { HttpClient(it, clientConfig) } ?: HttpClient(clientConfig)
    }

    /**
     * The given client must already handle JSON bodies (ContentNegotiation).
     */
    constructor(
        baseUrl: String,
        httpClient: HttpClient,
    ) : this(baseUrl) {
        this.client = httpClient
    }

    companion object {
        /**
         * JSON_DEFAULT lets unknown server fields pass without failing decoding. isLenient also
         * accepts non-strict JSON such as unquoted strings. prettyPrint only changes encoded
         * output.
         */
        val JSON_DEFAULT = Json {
            ignoreUnknownKeys = true
            prettyPrint = true
            isLenient = true
        }

        // Content-Type is set through contentType(), never as a plain header.
        private val UNSAFE_HEADERS = listOf(HttpHeaders.ContentType)
    }

    // The scheme names the endpoints list ("environmentKey", "bearerAuth") map to these.
    private val authentications: Map<String, Authentication> by lazy {
        // The map is built on first use, either in a setter or in a request. Any scheme value that
        // is not an Authentication fails here with a ClassCastException.
        SecuritySchemesLambda.securitySchemes().mapValues { it.value as Authentication }
    }

    /**
     * Sets the key of every API key scheme, or only of the one sending [paramName].
     */
    fun setApiKey(apiKey: String, paramName: String? = null) {
        // With paramName null, the first ApiKeyAuth in the map's iteration order gets the key. If
        // none matches, this throws and nothing changes.
        val auth = authentications.values.firstOrNull { it is ApiKeyAuth && (paramName == null || paramName == it.paramName) } as ApiKeyAuth?
            ?: throw Exception("No API key authentication configured")
        auth.apiKey = apiKey
    }

    /**
     * Sets the token of the bearer scheme; until then no Authorization header is added here.
     */
    fun setBearerToken(bearerToken: String) {
        val auth = authentications.values.firstOrNull { it is HttpBearerAuth } as HttpBearerAuth?
            ?: throw Exception("No Bearer authentication configured")
        auth.bearerToken = bearerToken
    }

    /**
     * Sends [body] as JSON with the client's Json; a null body is sent as JSON null.
     */
    protected suspend fun <T : Any?> jsonRequest(
        requestConfig: RequestConfig<T>,
        body: Any? = null,
        authNames: List<String>,
    ): HttpResponse {
        // This writes into the caller's RequestConfig. Methods without a body never send the
        // header (see below).
        requestConfig.headers[HttpHeaders.ContentType] = ContentType.Application.Json.toString()
        return request(requestConfig, body, authNames)
    }

    /**
     * Only PUT, POST and PATCH send [body]; each query value becomes its own key=value pair.
     */
    protected suspend fun <T : Any?> request(
        requestConfig: RequestConfig<T>,
        body: Any? = null,
        authNames: List<String>,
    ): HttpResponse {
        if (requestConfig.requiresAuthentication) {
            // This mutates the config's query and headers. A later scheme that writes the same key
            // replaces the earlier value.
            requestConfig.updateForAuth(authNames)
        }
        val headers = requestConfig.headers

        return client.request {
            this.url {
                this.takeFrom(URLBuilder(baseUrl))
                // Example: baseUrl "https://host/api" and path "/v1/coin/balance" give
                // "https://host/api/v1/coin/balance".
                appendPathSegments(requestConfig.path.trimStart('/').split('/'))
                // Example: query {"ids": ["1","2"]} becomes ids=1&ids=2.
                requestConfig.query.forEach { query ->
                    query.value.forEach { value ->
                        parameters.append(query.key, value)
                    }
                }
            }
            // The enum name, such as "GET", is parsed into ktor's method.
            this.method = HttpMethod.parse(requestConfig.method.name)
            // Because Content-Type is filtered out here, GET or DELETE requests never carry it,
            // even after jsonRequest set it.
            headers.filter { header -> !UNSAFE_HEADERS.contains(header.key) }.forEach { header -> this.header(header.key, header.value) }
            if (requestConfig.method in listOf(RequestMethod.PUT, RequestMethod.POST, RequestMethod.PATCH)) {
                // "application/json" from jsonRequest lets ContentNegotiation serialize the body
                // with the client's Json.
                headers[HttpHeaders.ContentType]?.let { this.contentType(ContentType.parse(it)) }
                this.setBody(body)
            }
        }
    }

    private fun <T : Any?> RequestConfig<T>.updateForAuth(authNames: List<String>) {
        for (authName in authNames) {
            // An unknown auth name throws before any request is sent. Schemes listed before it may
            // already have written to the config.
            val auth = authentications[authName] ?: throw Exception("$authName not found in available authentications")
            auth.apply(query, headers)
        }
    }
}
