/*
 * Builds the episodes screen model by giving the request's whole comic model to the screen
 * repository, unlike the episode list lookups that pass only the comic id.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.screen.EpisodesScreenModel
import jp.co.galnorex.cwapp.repository.ScreenRepository
import jp.co.galnorex.cwapp.usecase.GetEpisodesScreen

class GetEpisodesScreenImpl(
    private val _screenRepository: ScreenRepository
): GetEpisodesScreen {

    override suspend fun execute(input: GetEpisodesScreen.GetEpisodesScreenRequest): EpisodesScreenModel {
        return _screenRepository.getEpisodesScreenModel(input.comic)
    }
}
