/*
 * Continuation for CoinApi.postPurchase: each resume stores the result, flags state and calls the
 * method on api again with one null argument, returning its value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.api.continuation

import jp.co.galnorex.cwapp.bff.openapi.api.CoinApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PostPurchaseContinuation(
    @JvmField val api: CoinApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Set before the call, so the value is on the object when the method is re-entered.
        this.result = result
        state = state or Int.MIN_VALUE
        // Calls the suspend function with this continuation passed explicitly.
        return (CoinApi::postPurchase as (CoinApi, Any?, Continuation<Any?>) -> Any?)(api, null, this)
    }
}
