/*
 * Loads a page of the user's rental episode headlines from the user repository; only the request's
 * offset is forwarded, so the page size is left to the repository.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.usecase.GetRentalEpisodes

class GetRentalEpisodeImpl constructor(
    private val _userRepository: UserRepository
) : GetRentalEpisodes {
    override suspend fun execute(input: GetRentalEpisodes.GetRentalEpisodesRequest): List<RentalEpisodeHeadLineModel> {
        return _userRepository.getRentalEpisodes(input.offset)
    }
}
