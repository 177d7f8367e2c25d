/*
 * Resumable continuation for EpisodesApi.getEpisode: each resume saves the result, sets state's
 * high bit and re-calls the method on api with one null argument, returning its value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.api.continuation

import jp.co.galnorex.cwapp.bff.openapi.api.EpisodesApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EpisodeContinuation(
    @JvmField val api: EpisodesApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The high bit is added, not assigned: state 2 becomes -2147483646.
        state = state or Int.MIN_VALUE
        // Calls the suspend function with this continuation passed explicitly.
        return (EpisodesApi::getEpisode as (EpisodesApi, Any?, Continuation<Any?>) -> Any?)(api, null, this)
    }
}
