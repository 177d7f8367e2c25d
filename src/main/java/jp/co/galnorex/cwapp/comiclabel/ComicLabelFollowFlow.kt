/*
 * Follows a comic label inside a flow: it emits Loading, runs the follow on the given detail, then
 * emits UpdateFollowStatus(true); if the follow throws, that update is never emitted.
 */
package jp.co.galnorex.cwapp.comiclabel

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * コミックラベル追加フロー
 */
class ComicLabelFollowFlow(private val actionCreator: ComicLabelActionCreator, private val detail: ComicLabelDetailModel) {
    suspend operator fun invoke(collector: FlowCollector<ComicLabelAction>) {
        /**
         * collectorを経由してactionを送り、更新する
         */
        // 処理中表示
        collector.emit(ComicLabelAction.Loading)

        // フォロー実行
        actionCreator._follow.execute(detail)

        // 表示データ変更
        collector.emit(ComicLabelAction.UpdateFollowStatus(true))
    }
}
