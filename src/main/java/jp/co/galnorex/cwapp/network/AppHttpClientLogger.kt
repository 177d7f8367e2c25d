/*
 * Sends Ktor client log lines to Napier as verbose entries tagged AppHttpClient.
 */
package jp.co.galnorex.cwapp.network

import io.github.aakira.napier.Napier
import io.ktor.client.plugins.logging.Logger

class AppHttpClientLogger : Logger {
    override fun log(message: String) {
        Napier.v(message, null, tag = "AppHttpClient")
    }
}
