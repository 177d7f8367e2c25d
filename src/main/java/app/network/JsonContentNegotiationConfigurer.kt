/*
 * When the ContentNegotiation plugin is configured, registers the given Json instance as its JSON
 * converter. HttpClientConfigLambda installs it this way.
 */
package app.network

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

class JsonContentNegotiationConfigurer(
    private val json: Json,
) : (ContentNegotiation.Config) -> Unit {
    override fun invoke(config: ContentNegotiation.Config) {
        config.json(json)
    }
}
