/*
 * Each resume saves the result, sets state's sign bit and re-enters
 * UsersApi.getPushNotificationSettings on api with only this continuation, returning that call's
 * value to ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.api.continuation

import jp.co.galnorex.cwapp.bff.openapi.api.UsersApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PushNotificationSettingsContinuation(
    @JvmField val api: UsersApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing is idempotent: state 0 becomes Int.MIN_VALUE and later resumes leave it there.
        state = state or Int.MIN_VALUE
        // Calls the suspend function with this continuation passed explicitly.
        return (UsersApi::getPushNotificationSettings as (UsersApi, Continuation<Any?>) -> Any?)(api, this)
    }
}
