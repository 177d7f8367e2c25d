/*
 * Ties a coroutine to a CompletableFuture: the coroutine's result completes the future, and its
 * failure or cancellation completes it exceptionally. When the future finishes, apply cancels the
 * coroutine.
 */
package app.futures

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * The two true arguments register the coroutine with its parent job and start it active.
 */
@OptIn(InternalCoroutinesApi::class)
internal class CompletableFutureBridge<T>(
    context: CoroutineContext,
    private val future: CompletableFuture<T>,
) : AbstractCoroutine<T>(context, true, true), BiFunction<T?, Throwable?, Unit> {
    override fun onCompleted(value: T) {
        future.complete(value)
    }

    /**
     * Called for any exceptional end, not only cancellation, so every failure reaches the future.
     */
    override fun onCancelled(
        cause: Throwable,
        handled: Boolean
    ) {
        future.completeExceptionally(cause)
    }

    // Called when the future finishes; cancels this coroutine.
    override fun apply(
        t: T?,
        u: Throwable?
    ) = cancel()
}
