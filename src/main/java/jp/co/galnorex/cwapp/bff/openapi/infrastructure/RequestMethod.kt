/*
 * Lists the HTTP verbs that a RequestConfig can carry.
 */
package jp.co.galnorex.cwapp.bff.openapi.infrastructure

@Suppress("ktlint:standard:enum-entry-name-case")
enum class RequestMethod {
    GET,
    DELETE,
    HEAD,
    OPTIONS,
    PATCH,
    POST,
    PUT,
}
