/*
 * Fetches the episode list screen for one comic from the screens API, using only the comic's id.
 * It then converts the response resources into an episode screen model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toEpisodeScreenModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ScreenRepositoryImpl

/**
 * コミックに紐づくエピソード一覧画面の情報を取得するタスク.
 */
class FetchEpisodesScreenTask {
    suspend fun run(repository: ScreenRepositoryImpl, comicModel: ComicModel) =
        repository._screensApi.getEpisodesScreen(comicModel.comicId).body()
            .resources
            .toEpisodeScreenModel()
}
