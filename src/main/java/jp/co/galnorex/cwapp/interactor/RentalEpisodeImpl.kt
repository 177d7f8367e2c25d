/*
 * Rents an episode through the user repository with the requested reading method, then emits a
 * rental-update event through RentalEpisodeEffect.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.usecase.RentalEpisode.RentalEpisodeRequest
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.sideeffect.episode.RentalEpisodeEffect
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.RentalEpisode

class RentalEpisodeImpl(
    private val _userRepository: UserRepository
) : RentalEpisode {
    override suspend fun execute(input: RentalEpisodeRequest): None {
        _userRepository.rentalEpisode(input.episode.episodeId, input.readingMethod)
        // The event is emitted only after the repository call returns, so if renting throws, no
        // update is emitted.
        RentalEpisodeEffect.emitUpdateRental()
        return None
    }
}
