/*
 * Builds the WebView user-agent suffix, e.g. "ExampleReaderApp/1.2.3 (iOS 17.0)" for version 1.2.3
 * on iOS 17.0.
 */
package jp.co.galnorex.cwapp.util

object WebViewUtils {

    fun getUserAgentSuffix(
        appVersion: String,
        osType: OSType,
        osVersion: String,
    ): String {
        return "ExampleReaderApp/$appVersion (${osType.value} $osVersion)"
    }

}
