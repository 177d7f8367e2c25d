/*
 * Continuation whose every resume stores the incoming result, marks state and re-enters
 * CoinApi.getCoinBalance on api with this continuation as the sole argument, returning what that
 * call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.api.continuation

import jp.co.galnorex.cwapp.bff.openapi.api.CoinApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CoinBalanceContinuation(
    @JvmField val api: CoinApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Stored here since the re-entered call takes no result argument.
        this.result = result
        state = state or Int.MIN_VALUE
        // Calls the suspend function with this continuation passed explicitly.
        return (CoinApi::getCoinBalance as (CoinApi, Continuation<Any?>) -> Any?)(api, this)
    }
}
