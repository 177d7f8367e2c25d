/*
 * Gives the app a single exception type, AppException, which holds an AppError and takes that
 * error's message; toAppException turns any Throwable into one.
 */
package jp.co.galnorex.cwapp.exception

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import kotlinx.serialization.SerializationException
import java.io.IOException

/**
 * Extends Throwable directly rather than Exception, so a catch of Exception does not catch it.
 */
class AppException(val error: AppError) : Throwable(error.message)

fun Throwable.toAppException(): AppException {
    /**
     * Returns the same instance, so converting twice never nests wrappers.
     */
    if (this is AppException) {
        return this
    }
    /**
     * Branches are tried in order; every Ktor response and serialization branch yields the same
     * UnknownError as else, so only the first two change the result.
     */
    return AppException(
        when (this) {
            is IOException -> AppError.NetworkError
            is SocketTimeoutException -> AppError.NetworkError
            is RedirectResponseException -> AppError.UnknownError(this)
            is ClientRequestException -> AppError.UnknownError(this)
            is ServerResponseException -> AppError.UnknownError(this)
            is ResponseException -> AppError.UnknownError(this)
            is SerializationException -> AppError.UnknownError(this)
            is NoTransformationFoundException -> AppError.UnknownError(this)
            else -> AppError.UnknownError(this)
        }
    )
}
