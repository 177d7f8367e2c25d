/*
 * Each resume of this continuation records the result, flags state and re-enters
 * ComicsApi.getComicsByPickup on api with three null arguments, returning that call's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.api.continuation

import jp.co.galnorex.cwapp.bff.openapi.api.ComicsApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PickupComicsContinuation(
    @JvmField val api: ComicsApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit is ORed in, so lower bits survive: state 1 becomes -2147483647.
        state = state or Int.MIN_VALUE
        // Calls the suspend function with this continuation passed explicitly.
        return (ComicsApi::getComicsByPickup as (ComicsApi, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(api, null, null, null, this)
    }
}
