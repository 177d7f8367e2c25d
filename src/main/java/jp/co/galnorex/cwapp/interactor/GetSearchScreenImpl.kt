/*
 * Builds the search screen model by delegating to the screen repository with no input, returning
 * its result unchanged and letting failures propagate.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.SearchScreenModel
import jp.co.galnorex.cwapp.repository.ScreenRepository
import jp.co.galnorex.cwapp.usecase.GetSearchScreen
import jp.co.galnorex.cwapp.usecase.None

class GetSearchScreenImpl constructor(
    private val _screenRepository: ScreenRepository
) : GetSearchScreen {
    override suspend fun execute(input: None): SearchScreenModel {
        return _screenRepository.getSearchScreenModel()
    }
}
