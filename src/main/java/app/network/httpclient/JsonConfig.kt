/*
 * Json uses strict parsing, skips unknown keys, accepts NaN and Infinity, and writes polymorphic
 * values in object form rather than as arrays.
 */
package app.network.httpclient

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfig {
    val builder: JsonBuilder.() -> Unit = {
        isLenient = false
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
        useArrayPolymorphism = false
    }
}
