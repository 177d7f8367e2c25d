/*
 * Continuation that re-calls UsersApi.followComicLabel on api with one null argument each time it
 * is resumed, after saving the result and flagging state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.api.continuation

import jp.co.galnorex.cwapp.bff.openapi.api.UsersApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FollowComicLabelContinuation(
    @JvmField val api: UsersApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    /**
     * A COROUTINE_SUSPENDED return keeps the completion waiting; any other value resumeWith passes
     * on to it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        // Calls the suspend function with this continuation passed explicitly.
        return (UsersApi::followComicLabel as (UsersApi, Any?, Continuation<Any?>) -> Any?)(api, null, this)
    }
}
