package jp.co.galnorex.cwapp.exception

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator

fun HttpClientConfig<*>.addAppExceptionHandler() {
    // expectSuccess を true にすることで、
    // validateResponse or and handleResponseException で例外を処理できるようにする
    expectSuccess = true
    HttpResponseValidator {
        // ExceptionMapper rethrows as AppException (maintenance, user status, token expiry...) or
        // BusinessException, so callers catch those types instead of Ktor's exceptions.
        handleResponseExceptionWithRequest(::ExceptionMapper)
    }
}
