/*
 * Wraps a Throwable in a NewRelicError whose single attribute holds its converted AppError's
 * toString under NEWRELIC_APP_ERROR_KEY.
 */
@file:JvmName("NewrelicErrorKt")

package jp.co.galnorex.cwapp.newrelic

import jp.co.galnorex.cwapp.exception.toAppException

fun Throwable.toNewRelicError(): NewRelicError {
    return NewRelicError(
        this,
        mapOf(NEWRELIC_APP_ERROR_KEY to this.toAppException().error.toString())
    )
}
