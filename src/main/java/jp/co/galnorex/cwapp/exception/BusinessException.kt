/*
 * Throwable that carries an ExceptionDetail and reuses its message.
 */
package jp.co.galnorex.cwapp.exception

class BusinessException(
    val detail: ExceptionDetail,
) : Throwable(
    message = detail.message
)
