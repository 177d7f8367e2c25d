/*
 * Implements Authentication for an HTTP bearer scheme. The token is mutable and read on every
 * apply, so a new token takes effect from the next request on.
 */
package jp.co.galnorex.cwapp.bff.openapi.auth

/**
 * Sends [bearerToken] in the Authorization header as "<scheme> <token>"; the scheme "bearer" is
 * written "Bearer", whatever its case.
 */
class HttpBearerAuth(private val scheme: String?) : Authentication {
    var bearerToken: String? = null

    override fun apply(query: MutableMap<String, List<String>>, headers: MutableMap<String, String>) {
        // Without a token no header is set, so one added elsewhere (e.g. DefaultRequest) stays.
        val token = bearerToken ?: return
        // Example: scheme "BEARER" and token "t" give "Bearer t". A null scheme sends the bare
        // token "t" with no prefix.
        headers["Authorization"] = (if (scheme != null) upperCaseBearer(scheme) + " " else "") + token
    }

    private fun upperCaseBearer(scheme: String): String =
        if ("bearer".equals(scheme, ignoreCase = true)) "Bearer" else scheme
}
