/*
 * Unfollows a single comic label: after emitting Loading, it wraps the label detail in a
 * one-element list request for the action creator's unfollow use case, then emits a false
 * label-follow status.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import jp.co.galnorex.cwapp.usecase.RequestList
import kotlinx.coroutines.flow.FlowCollector

class UnFollowLabelFlow(
    private val actionCreator: ViewerActionCreator,
    private val labelDetail: ComicLabelDetailModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<ViewerAction>
    ) {
        collector.emit(ViewerAction.Loading)
        actionCreator._unFollowLabel.execute(
            RequestList.toRequest(listOf(labelDetail))
        )
        collector.emit(ViewerAction.UpdateFollowLabelStatus(false))
    }
}
