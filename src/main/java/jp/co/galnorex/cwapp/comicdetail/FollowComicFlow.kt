/*
 * Emits Loading, follows the comic through the creator's use case, then emits
 * UpdateFollowStatus(true); if execute throws, the status update is never emitted.
 */
package jp.co.galnorex.cwapp.comicdetail

import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import kotlinx.coroutines.flow.FlowCollector

class FollowComicFlow(
    private val creator: ComicDetailActionCreator,
    private val model: ComicDetailModel
) {

    suspend operator fun invoke(collector: FlowCollector<ComicDetailAction>) {
        collector.emit(ComicDetailAction.Loading)
        creator._followComic.execute(model)
        collector.emit(ComicDetailAction.UpdateFollowStatus(true))
    }

}
