/*
 * Fetches the viewer screen for one episode of a comic from the screens API and converts the
 * response into a viewer screen model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toViewerScreenModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ScreenRepositoryImpl

class FetchViewerScreen(
    private val repository: ScreenRepositoryImpl,
    private val comic: ComicModel,
    private val episode: EpisodeModel,
) {
    suspend operator fun invoke() =
        with(repository._screensApi.getViewerScreen(comic.comicId, episode.episodeId)) {
            body().resources.toViewerScreenModel()
        }
}
