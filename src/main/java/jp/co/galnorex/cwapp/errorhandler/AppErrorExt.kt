/*
 * Classifies an app error with validate and dispatches it. Maintenance and user-status errors go
 * to their AppErrorHandler methods, token-refresh errors refresh and then call
 * doOnAfterRefreshToken, and all other errors call doOnNotErrorHandled.
 */
package jp.co.galnorex.cwapp.errorhandler

import jp.co.galnorex.cwapp.errorhandler.handler.AppErrorHandler
import jp.co.galnorex.cwapp.errorhandler.validator.HandlingTasks
import jp.co.galnorex.cwapp.errorhandler.validator.validate
import jp.co.galnorex.cwapp.exception.AppError

suspend fun AppError.applyErrorHandling(
  doOnAfterRefreshToken: () -> Unit,
  doOnNotErrorHandled: () -> Unit
) {
  // The maintenance and user-status branches call neither callback.
  when(val task = validate()) {
    is HandlingTasks.EmitServerMaintenance -> AppErrorHandler.handleMaintenanceError(task.model)
    is HandlingTasks.EmitUserStatus -> AppErrorHandler.handleUserStatusError(task.model)
    is HandlingTasks.RequireTokenRefresh -> AppErrorHandler.handleAuthenticationError { doOnAfterRefreshToken() }
    is HandlingTasks.NotRequired -> doOnNotErrorHandled()
  }
}
