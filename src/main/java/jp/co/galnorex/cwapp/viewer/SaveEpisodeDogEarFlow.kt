/*
 * Saves a bookmark for the given episode at the given page by passing a request built from the
 * episode ID and PageModel to the action creator's save use case, and emits no ViewerAction.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.model.PageModel
import jp.co.galnorex.cwapp.usecase.SaveEpisodeDogEar
import kotlinx.coroutines.flow.FlowCollector

/**
 * 栞保存
 */
class SaveEpisodeDogEarFlow(
    private val actionCreator: ViewerActionCreator,
    private val episodeId: String,
    private val pageModel: PageModel
) {
    suspend operator fun invoke(collector: FlowCollector<ViewerAction>) {
        actionCreator._saveEpisodeDogEar.execute(SaveEpisodeDogEar.request(episodeId, pageModel))
    }
}
