/*
 * Builds the User-Agent from the app name, a slash, secondsSinceEpoch, and then the system and
 * device version in parentheses. The system is Android on Android and iOS on every other platform.
 */
package app.network.httpclient

import io.ktor.client.plugins.UserAgent

import jp.co.galnorex.cwapp.util.Platform

internal class UserAgentConfig(private val secondsSinceEpoch: String) : (UserAgent.Config) -> Unit {

    override fun invoke(config: UserAgent.Config) {
        val system = when {
            Platform.isAndroid -> "Android"
            else -> "iOS"
        }
        config.agent = "SampleReader/$secondsSinceEpoch" +
            " ($system ${Platform.device.version})"
    }

}
