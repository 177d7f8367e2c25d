/*
 * Configures Ktor call validation so response exceptions, together with their request, are handed
 * to ExceptionMapper's constructor.
 */
package app.network.validation

import io.ktor.client.plugins.HttpCallValidator
import jp.co.galnorex.cwapp.exception.ExceptionMapper

internal val instance: HttpCallValidator.Config.() -> Unit =
    { handleResponseExceptionWithRequest(::ExceptionMapper) }
