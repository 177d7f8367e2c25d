/*
 * Builds the comic detail screen model by handing the given comic to the screen repository, which
 * does all the assembly. This layer adds no caching or error handling.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.model.screen.ComicDetailScreenModel
import jp.co.galnorex.cwapp.repository.ScreenRepository
import jp.co.galnorex.cwapp.usecase.GetComicDetailScreen

class GetComicDetailScreenImpl(
    private val _repository: ScreenRepository
): GetComicDetailScreen {

    override suspend fun execute(input: ComicModel): ComicDetailScreenModel {
        return _repository.getComicDetailScreenModel(input)
    }
}
