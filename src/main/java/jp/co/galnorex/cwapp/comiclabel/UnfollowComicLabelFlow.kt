/*
 * Unfollows one comic label. It emits Loading, then passes the single detail model to the
 * creator's unfollow use case as a one-element request list.
 */
package jp.co.galnorex.cwapp.comiclabel

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import jp.co.galnorex.cwapp.usecase.RequestList
import kotlinx.coroutines.flow.FlowCollector

class UnfollowComicLabelFlow(
    private val creator: ComicLabelActionCreator,
    private val model: ComicLabelDetailModel,
) {

    suspend operator fun invoke(collector: FlowCollector<ComicLabelAction>) {

        collector.emit(ComicLabelAction.Loading)

        creator
            ._unFollow
            .execute(RequestList.toRequest(listOf(model)))

        // This is reached only if execute returns without throwing. Otherwise no follow-status
        // update is emitted.
        collector.emit(ComicLabelAction.UpdateFollowStatus(false))
    }
}
