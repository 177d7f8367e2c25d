package jp.co.galnorex.cwapp.bff.openapi.auth

/**
 * A security scheme that adds its credentials to a request's query or headers.
 */
interface Authentication {
    /**
     * Adds the credentials to [query] or [headers]; does nothing while no credential is set.
     */
    fun apply(query: MutableMap<String, List<String>>, headers: MutableMap<String, String>)
}
