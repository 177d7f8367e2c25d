/*
 * Emits Loading, unfollows the comic through the creator's use case, then emits
 * UpdateFollowStatus(false); if execute throws, the status update is never emitted.
 */
package jp.co.galnorex.cwapp.comicdetail

import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import kotlinx.coroutines.flow.FlowCollector

class UnfollowComicFlow(
    private val creator: ComicDetailActionCreator,
    private val model: ComicDetailModel
) {

    suspend operator fun invoke(collector: FlowCollector<ComicDetailAction>) {
        collector.emit(ComicDetailAction.Loading)
        creator._unFollowComic.execute(model)
        collector.emit(ComicDetailAction.UpdateFollowStatus(false))
    }

}
