/*
 * Unfollows the comic given by its code: it emits Loading, runs the action creator's unfollow use
 * case on a ComicModel built from that code, and then emits a false follow status.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.model.comic.ComicModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 漫画フォロー解除
 */
class FollowComicFlow2(
    private val actionCreator: ViewerActionCreator,
    private val comicCode: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<ViewerAction>
    ) {
        collector.emit(ViewerAction.Loading)
        actionCreator._unFollowComic.execute(
            ComicModel.of(comicCode)
        )
        collector.emit(ViewerAction.UpdateFollowComicStatus(false))
    }
}
