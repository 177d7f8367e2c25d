/*
 * Loads a later page: emits Loading, fetches the page fixed at construction through the creator's
 * use case, then emits LoadMore with the result.
 */
package jp.co.galnorex.cwapp.cyvoria.follow

import jp.co.galnorex.cwapp.usecase.GetZalvaTia
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreZalvaTia(
    private val creator: FollowActionCreator,
    private val page: Int
) {
    suspend fun invoke(collector: FlowCollector<FollowAction>) {
        collector.emit(FollowAction.Loading)
        val comics = creator._getZalvaTia.execute(
            GetZalvaTia.request(page)
        )
        collector.emit(FollowAction.LoadMore(comics))
    }
}
