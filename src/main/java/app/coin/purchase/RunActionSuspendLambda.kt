/*
 * Wraps a plain callback as a suspend block taking a CoroutineScope. The scope is ignored and the
 * action runs at once without suspending.
 */
package app.coin.purchase

import kotlinx.coroutines.CoroutineScope

internal class RunActionSuspendLambda(
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
