/*
 * Supplies the security scheme table, keyed by scheme name: an API key carried in a request header
 * and a bearer token. Each call builds a new map.
 */
package app.network

import jp.co.galnorex.cwapp.bff.openapi.auth.ApiKeyAuth
import jp.co.galnorex.cwapp.bff.openapi.auth.HttpBearerAuth

class SecuritySchemesLambda : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = mapOf(
        "environmentKey" to ApiKeyAuth("header", "X-API-Environment-Key"),
        "bearerAuth" to HttpBearerAuth("bearer"),
    )

    companion object {
        val securitySchemes = SecuritySchemesLambda()
    }
}
