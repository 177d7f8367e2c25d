/*
 * Requests the comic detail screen from the screens API, keyed by the given comic's id. It
 * converts the response resources into a comic detail screen model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicDetailScreenModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ScreenRepositoryImpl

class FetchComicDetailScreenTask {
    suspend fun run(repository: ScreenRepositoryImpl, comicModel: ComicModel) =
        repository._screensApi.getComicDetailScreen(comicModel.comicId).body()
            .resources
            .toComicDetailScreenModel()
}
