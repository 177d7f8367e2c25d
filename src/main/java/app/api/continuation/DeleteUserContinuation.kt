/*
 * Continuation that, when resumed, records the result, flags state and calls UsersApi.deleteUser
 * on api again with itself as the only argument, returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.api.continuation

import jp.co.galnorex.cwapp.bff.openapi.api.UsersApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DeleteUserContinuation(
    @JvmField val api: UsersApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Saved before the call, so it is already set when the method is re-entered.
        this.result = result
        state = state or Int.MIN_VALUE
        // Calls the suspend function with this continuation passed explicitly.
        return (UsersApi::deleteUser as (UsersApi, Continuation<Any?>) -> Any?)(api, this)
    }
}
