/*
 * Sets content negotiation to encode and decode JSON with a kotlinx Json instance built from
 * JsonConfig's settings.
 */
package app.network.httpclient

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

internal object ContentNegotiationConfig {
    val config: ContentNegotiation.Config.() -> Unit = {
        json(Json(
            builderAction = JsonConfig.builder
        ))
    }
}
