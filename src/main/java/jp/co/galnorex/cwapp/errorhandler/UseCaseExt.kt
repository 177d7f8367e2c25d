/*
 * Runs a use case with app error handling. Each failure is reported to New Relic, classified with
 * validate and routed to AppErrorHandler. User-status and maintenance failures are handled and
 * then rethrown, and other failures are rethrown unchanged. Token-refresh failures trigger a
 * refresh and then one retry.
 */
package jp.co.galnorex.cwapp.errorhandler

import jp.co.galnorex.cwapp.errorhandler.handler.AppErrorHandler
import jp.co.galnorex.cwapp.errorhandler.validator.HandlingTasks
import jp.co.galnorex.cwapp.errorhandler.validator.validate
import jp.co.galnorex.cwapp.exception.toAppException
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import jp.co.galnorex.cwapp.newrelic.toNewRelicError
import jp.co.galnorex.cwapp.usecase.UseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@PublishedApi
internal inline fun <reified TYPE : Any> getKoinInstance(): TYPE {
  return object : KoinComponent {
    val value: TYPE by inject()
  }.value
}

inline suspend fun <reified INPUT : Any, OUTPUT : Any> UseCase<INPUT, OUTPUT>.withAppErrorHandling(input: INPUT): OUTPUT {
  // runCatching catches every Throwable, including cancellation, so all failures go through
  // reporting and classification.
  return runCatching {
    this.execute(input)
  }.onFailure { exception ->
    getKoinInstance<NewRelicEventBridge>().run { recordError(exception.toNewRelicError()) }
    when(val task = exception.toAppException().error.validate()) {
      is HandlingTasks.EmitUserStatus -> {
        AppErrorHandler.handleUserStatusError(task.model)
        throw exception
      }

      is HandlingTasks.EmitServerMaintenance -> {
        AppErrorHandler.handleMaintenanceError(task.model)
        throw exception
      }

      is HandlingTasks.NotRequired -> throw exception

      // retry once after the token has been refreshed
      is HandlingTasks.RequireTokenRefresh -> {
        // No post-refresh callback is needed because the retry follows directly.
        AppErrorHandler.handleAuthenticationError(EmptyCallback)
        // The retry runs outside runCatching, so a second failure propagates without being
        // reported or refreshed again; because onFailure is inline, this return exits
        // withAppErrorHandling.
        return this.execute(input)
      }
    }
  }.getOrThrow()
}
