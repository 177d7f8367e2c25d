/*
 * Creates a coroutine exception handler for failures raised outside async actions. It converts the
 * throwable to an app error: maintenance is shown directly, user status is handled synchronously,
 * and every other case, including token refresh, goes to doOnAfterHandling.
 */
package jp.co.galnorex.cwapp.errorhandler

import jp.co.galnorex.cwapp.errorhandler.handler.AppErrorHandler
import jp.co.galnorex.cwapp.errorhandler.validator.HandlingTasks
import jp.co.galnorex.cwapp.errorhandler.validator.validate
import jp.co.galnorex.cwapp.exception.toAppException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.runBlocking

inline fun outOfAsyncActionHandler(
  crossinline doOnAfterHandling: (Throwable) -> Unit
): CoroutineExceptionHandler {
  return CoroutineExceptionHandler { _, throwable ->
    when(val task = throwable.toAppException().error.validate()) {
      is HandlingTasks.EmitServerMaintenance -> AppErrorHandler.handleMaintenanceError(task.model)
      is HandlingTasks.EmitUserStatus -> {
        try {
          // The exception-handler callback cannot suspend, so runBlocking blocks the failing
          // thread until the suspending user-status handler finishes.
          runBlocking {
            AppErrorHandler.handleUserStatusError(task.model)
          }
        } catch (e: Exception) {
          // If user-status handling throws, the original throwable is passed on, not the new
          // exception e.
          doOnAfterHandling(throwable)
        }
      }
      else -> doOnAfterHandling(throwable)
    }
  }
}
