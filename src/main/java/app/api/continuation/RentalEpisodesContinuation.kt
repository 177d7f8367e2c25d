/*
 * Continuation that re-calls UsersApi.getRentalEpisodes on api with 0 for both Int parameters
 * whenever ContinuationImpl resumes it, after saving the result and flagging state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.api.continuation

import jp.co.galnorex.cwapp.bff.openapi.api.UsersApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RentalEpisodesContinuation(
    @JvmField val api: UsersApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit only, keeping the rest: state 3 becomes -2147483645.
        state = state or Int.MIN_VALUE
        // Calls the suspend function with this continuation passed explicitly.
        return (UsersApi::getRentalEpisodes as (UsersApi, Int, Int, Continuation<Any?>) -> Any?)(api, 0, 0, this)
    }
}
