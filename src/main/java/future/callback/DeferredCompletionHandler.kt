/*
 * Relays a Deferred's outcome into a CallbackToFutureAdapter completer: a CancellationException
 * cancels the future, any other throwable fails it, and null completes it with the deferred's
 * value.
 */
package future.callback

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

internal class DeferredCompletionHandler(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val deferred: Deferred<Any?>,
) : Function1<Throwable?, Unit> {
    override fun invoke(t: Throwable?) {
        if (t != null) {
            if (t is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(t)
            }
        } else {
            // getCompleted throws unless the deferred has already finished.
            completer.set(deferred.getCompleted())
        }
    }
}
