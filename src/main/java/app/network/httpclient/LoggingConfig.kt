/*
 * Logs every request and response in full, headers and bodies included, by printing each message
 * to standard output.
 */
package app.network.httpclient

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging

internal object LoggingConfig {
    val config: Logging.Config.() -> Unit  = {
        logger = object : Logger {
            override fun log(message: String) {
                println(message)
            }
        }
        level = LogLevel.ALL
    }
}
