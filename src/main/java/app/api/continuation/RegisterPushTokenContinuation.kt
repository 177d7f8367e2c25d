/*
 * Each resume stores the result, sets state's sign bit and re-enters
 * UsersApi.registerPushNotificationToken on api with one null argument, returning that call's
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.api.continuation

import jp.co.galnorex.cwapp.bff.openapi.api.UsersApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RegisterPushTokenContinuation(
    @JvmField val api: UsersApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR keeps the low bits: state 1 becomes -2147483647, and a second OR changes nothing.
        state = state or Int.MIN_VALUE
        // Calls the suspend function with this continuation passed explicitly.
        return (UsersApi::registerPushNotificationToken as (UsersApi, Any?, Continuation<Any?>) -> Any?)(api, null, this)
    }
}
