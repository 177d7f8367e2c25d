package jp.co.galnorex.cwapp.exception

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator

fun HttpClientConfig<*>.addAppExceptionHandler() {
    // expectSuccess を true にすることで、
    // validateResponse or and handleResponseException で例外を処理できるようにする
    expectSuccess = true
    HttpResponseValidator {
        // Rethrows as the AppException of the status and error code (ExceptionMapper), so callers catch that
        // type instead of Ktor's exceptions.
        handleResponseExceptionWithRequest(::ExceptionMapper)
    }
}
