/*
 * A single callable whose behavior is chosen by mode. Mode 0 turns a value into its string, mode 1
 * sets lenient, pretty-printed, unknown-key-ignoring options on a JsonBuilder, and any other mode
 * URL-encodes a String query component.
 */
package app.network

import io.ktor.http.encodeURLQueryComponent

import kotlinx.serialization.json.JsonBuilder

class MultiModeLambda(
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> value.toString()
        1 -> {
            // If the value has the wrong type for the chosen mode, this cast throws
            // ClassCastException.
            val builder = value as JsonBuilder
            builder.ignoreUnknownKeys = true
            builder.prettyPrint = true
            builder.isLenient = true
            Unit
        }
        else -> (value as String).encodeURLQueryComponent()
    }

    companion object {
        val stringify = MultiModeLambda(0)

        val jsonConfig = MultiModeLambda(1)

        val urlEncode = MultiModeLambda(2)
    }
}
