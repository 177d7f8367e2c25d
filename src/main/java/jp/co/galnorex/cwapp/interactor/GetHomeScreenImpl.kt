/*
 * Builds the home screen model by handing the caller's list of comic categories, unchanged, to the
 * screen repository, which alone decides how they shape the result.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.screen.HomeScreenModel
import jp.co.galnorex.cwapp.repository.ScreenRepository
import jp.co.galnorex.cwapp.usecase.GetHomeScreen

class GetHomeScreenImpl constructor(private val _repository: ScreenRepository) : GetHomeScreen {
    override suspend fun execute(input: List<ComicCategoryModel>): HomeScreenModel {
        return _repository.getHomeScreenModel(input)
    }
}
