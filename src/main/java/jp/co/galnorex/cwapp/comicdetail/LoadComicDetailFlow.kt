/*
 * Loads the detail screen for one comic id and emits it as actions: Loading first, then a Data
 * action built from the screen model.
 */
package jp.co.galnorex.cwapp.comicdetail

import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.model.screen.ComicDetailScreenModel
import kotlinx.coroutines.flow.FlowCollector

class LoadComicDetailFlow(
    private val creator: ComicDetailActionCreator,
    private val comicId: String
) {

    suspend operator fun invoke(
        collector: FlowCollector<ComicDetailAction>
    ) {
        collector.emit(ComicDetailAction.Loading)
        val model = creator._getComicDetailScreen.execute(ComicModel.of(comicId))
        // The cast throws ClassCastException if the use case returns any other model type, and
        // Data is then never emitted.
        val screen = model as ComicDetailScreenModel
        val comicDetail = screen.comicDetail
        val following = screen.isFollowing
        val latestPublishedReadEpisodes = screen.latestPublishedReadEpisodes
        collector.emit(
            ComicDetailAction.Data(
                comicDetail,
                latestPublishedReadEpisodes,
                following
            )
        )
    }

}
