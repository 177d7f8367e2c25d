/*
 * Follows the given comic label. Loading is emitted before the follow use case runs, and a
 * followed status is emitted after it. If the follow call throws, the status is never emitted.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import kotlinx.coroutines.flow.FlowCollector

class FollowLabelFlow(
    private val actionCreator: ViewerActionCreator,
    private val labelDetail: ComicLabelDetailModel
) {

    suspend fun collect(collector: FlowCollector<ViewerAction>) {
        collector.emit(ViewerAction.Loading)
        actionCreator._followLabel.execute(labelDetail)
        collector.emit(ViewerAction.UpdateFollowLabelStatus(true))
    }
}
