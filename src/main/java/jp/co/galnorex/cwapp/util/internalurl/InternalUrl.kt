/*
 * Accepts a URL if its exact text is allowlisted, or otherwise if its parsed host is allowlisted.
 */
package jp.co.galnorex.cwapp.util.internalurl

import allowlist.AllowedUrls
import io.ktor.http.Url

internal object InternalUrl {

    fun isValid(urlText: String): Boolean {
        if (AllowedUrls.allowedUrls.contains(urlText)) return true

        // This is reached only when no exact entry matched; a host match admits any path on that
        // host.
        val url = Url(urlText)
        return AllowedUrls.allowedHosts.contains(url.host)
    }
}
