/*
 * Runs an AsyncAction in the dispatcher's coroutine scope and dispatches each action its flow
 * emits, in order. Failures inside the flow are logged, reported to the New Relic bridge and
 * turned into an action through errorAction. Failures outside the flow go to the coroutine
 * exception handler instead. Both paths may relaunch the same action through the private next with
 * isRetryTask set. A retried run never retries again, because every retry branch sits behind a
 * false isRetryTask.
 */
package jp.co.galnorex.cwapp.redux

import io.github.aakira.napier.Napier

import jp.co.galnorex.cwapp.errorhandler.applyErrorHandling
import jp.co.galnorex.cwapp.errorhandler.outOfAsyncActionHandler
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.exception.BusinessException
import jp.co.galnorex.cwapp.exception.toAppException
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import jp.co.galnorex.cwapp.newrelic.toNewRelicError

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ThunkMiddleware : Middleware, KoinComponent {

    /**
     * Error reporter resolved lazily from Koin on its first use in the catch block.
     */
    private val _newrelic: NewRelicEventBridge by inject()

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action
    ) {
        // The public entry always starts a first attempt; only the private overload can mark a run
        // as a retry.
        next(false, action, dispatcher, errorAction)
    }

    private fun next(
        isRetryTask: Boolean,
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (AppError, AsyncAction) -> Action
    ) {
        // Covers exceptions the flow's catch does not see. The action is re-run once as a retry
        // task; a second failure dispatches the errorAction.
        val handler = outOfAsyncActionHandler { throwable ->
            Napier.e("error: ${throwable.stackTraceToString()}")
            if (isRetryTask) {
                dispatcher.dispatch(errorAction(throwable.toAppException().error, action))
            } else {
                next(true, action, dispatcher, errorAction)
            }
        }
        // The handler is installed on each launched coroutine, so every attempt, a retry included,
        // gets its own handler bound to its own isRetryTask value.
        dispatcher.coroutineScope.launch(handler) {
            // execute is called anew on every attempt, so a retry builds a fresh flow rather than
            // resuming the failed one.
            action.execute()
                .catch { throwable ->
                    Napier.e("catch error: ${throwable.stackTraceToString()}")
                    Napier.e("error action: $action")
                    // Every failure caught here is reported before the choice between a retry and
                    // errorAction is made.
                    _newrelic.recordError(throwable.toNewRelicError())
                    // Branches are tested top to bottom, so a throwable that is both a
                    // BusinessException and an AppException takes the first branch.
                    when (throwable) {
                        is BusinessException -> {
                            Napier.e("message: ${throwable.detail.message}")
                            Napier.e("code: ${throwable.detail.code}")
                            // Business failures are wrapped as UnknownError around the exception
                            // itself and are never retried.
                            dispatcher.dispatch(errorAction(AppError.UnknownError(throwable), action))
                        }

                        is AppException -> {
                            Napier.e("message: ${throwable.error.message}")
                            // applyErrorHandling decides which callback fires; only
                            // doOnAfterRefreshToken can lead to a retry.
                            throwable.error.applyErrorHandling(
                                doOnAfterRefreshToken = {
                                    if (isRetryTask) {
                                        Napier.e {
                                            """
                                            Error Redux Action
                                            Action: $action
                                            """.trimIndent()
                                        }
                                        dispatcher.dispatch(errorAction(throwable.error, action))
                                    } else {
                                        Napier.d("task retry: $action")
                                        // Relaunches in a new coroutine on the same scope; the
                                        // current flow has already completed because the catch
                                        // does not rethrow.
                                        next(
                                            isRetryTask = true,
                                            action = action,
                                            dispatcher = dispatcher,
                                            errorAction = errorAction
                                        )
                                    }
                                },
                                doOnNotErrorHandled = {
                                    dispatcher.dispatch(errorAction(throwable.error, action))
                                }
                            )
                        }
                        else -> {
                            Napier.e("stacktrace: ${throwable.stackTraceToString()}")
                            // Any other throwable is converted to an AppException and its error is
                            // passed on, without a retry.
                            dispatcher.dispatch(errorAction(throwable.toAppException().error, action))
                        }
                    }
                }.collect {
                    // Emitted actions are dispatched one by one on this coroutine, in the order
                    // the flow emits them.
                    dispatcher.dispatch(it)
                }
        }
    }
}
