/*
 * Resumable continuation for EpisodesApi.getEpisodes: each resume saves the result, flags state
 * and re-calls the method on api with null, 0, 0 and null for its other four parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.api.continuation

import jp.co.galnorex.cwapp.bff.openapi.api.EpisodesApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EpisodesContinuation(
    @JvmField val api: EpisodesApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Idempotent: once the sign bit is set, further ORs leave state unchanged.
        state = state or Int.MIN_VALUE
        // Calls the suspend function with this continuation passed explicitly.
        return (EpisodesApi::getEpisodes as (EpisodesApi, Any?, Int, Int, Any?, Continuation<Any?>) -> Any?)(api, null, 0, 0, null, this)
    }
}
