/*
 * Setup step for a Ktor client that installs JSON content negotiation and then applies an optional
 * caller block.
 */
package app.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

import kotlinx.serialization.json.Json

class HttpClientConfigLambda(
    private val json: Json,
    private val configure: (HttpClientConfig<*>.() -> Unit)?,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation, JsonContentNegotiationConfigurer(json))
        // This runs after the install, so the caller's block sees the plugin already present; a
        // null block is skipped.
        configure?.invoke(config)
    }
}
