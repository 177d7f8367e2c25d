/*
 * Resumable continuation around LabelsApi.getComicsByLabel: each resume saves the result, sets
 * state's high bit and re-calls the method on api with seven null arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.api.continuation

import jp.co.galnorex.cwapp.bff.openapi.api.LabelsApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ComicsByLabelContinuation(
    @JvmField val api: LabelsApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    /**
     * A COROUTINE_SUSPENDED return leaves the completion waiting; any other value is passed on to
     * it by ContinuationImpl.resumeWith.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        // Calls the suspend function with this continuation passed explicitly.
        return (LabelsApi::getComicsByLabel as (LabelsApi, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(
            api, null, null, null, null, null, null, null, this
        )
    }
}
