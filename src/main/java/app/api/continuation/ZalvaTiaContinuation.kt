/*
 * Continuation that, on each resume, stores the result, sets state's high bit and re-calls
 * UsersApi.getFollowComics on api with 0 for both Int parameters, returning that call's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.api.continuation

import jp.co.galnorex.cwapp.bff.openapi.api.UsersApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ZalvaTiaContinuation(
    @JvmField val api: UsersApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The high bit is ORed in, keeping the rest: state 2 becomes -2147483646.
        state = state or Int.MIN_VALUE
        // Calls the suspend function with this continuation passed explicitly.
        return (UsersApi::getFollowComics as (UsersApi, Int, Int, Continuation<Any?>) -> Any?)(api, 0, 0, this)
    }
}
