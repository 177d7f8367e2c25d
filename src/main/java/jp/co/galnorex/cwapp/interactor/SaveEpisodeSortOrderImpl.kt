/*
 * Saves the chosen episode sort order for a comic through the episode repository, with the comic's
 * id as the key.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.usecase.SaveEpisodeSortOrder.SaveEpisodeSortOrderRequest
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.SaveEpisodeSortOrder

class SaveEpisodeSortOrderImpl(
    private val _episodeRepository: EpisodeRepository
) : SaveEpisodeSortOrder {

    override suspend fun execute(input: SaveEpisodeSortOrderRequest): None {
        // Only the comic's id is used; the rest of the comic model is not passed on.
        val comicId = input.comic.comicId
        _episodeRepository.saveEpisodeSortOrder(comicId, input.episodeSortOrderModel)
        return None
    }
}
