/*
 * Follows a comic by id and reports progress to the collector: Loading comes first, and the
 * followed status comes only after the follow call returns without throwing.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.model.comic.ComicModel
import kotlinx.coroutines.flow.FlowCollector

class FollowComicFlow(private val actionCreator: ViewerActionCreator, private val comicId: String) {


    suspend fun collect(collector: FlowCollector<ViewerAction>) {
        collector.emit(ViewerAction.Loading)
        val comic = ComicModel.of(comicId)
        actionCreator._followComic.execute(comic)
        collector.emit(ViewerAction.UpdateFollowComicStatus(true))
    }
}
