/*
 * Loads the first page: emits Loading, fetches page 0 through the creator's use case, then emits
 * Refresh with the returned comics.
 */
package jp.co.galnorex.cwapp.cyvoria.follow

import jp.co.galnorex.cwapp.usecase.GetZalvaTia
import kotlinx.coroutines.flow.FlowCollector

class FetchZalvaTia(
    private val creator: FollowActionCreator
) {
    suspend fun invoke(collector: FlowCollector<FollowAction>) {
        collector.emit(FollowAction.Loading)
        val comics = creator._getZalvaTia.execute(
            GetZalvaTia.request(0)
        )
        collector.emit(FollowAction.Refresh(comics))
    }
}
