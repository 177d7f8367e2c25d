/*
 * Reads the stored episode sort order for a comic. Only the request comic's id is passed to the
 * episode repository, and the model it returns comes back without changes.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.usecase.GetEpisodeSortOrder

class GetEpisodeSortOrderImpl(
    private val _episodeRepository: EpisodeRepository
): GetEpisodeSortOrder {

    override suspend fun execute(input: GetEpisodeSortOrder.GetEpisodeSortOrderRequest): EpisodeSortOrderModel {
        return _episodeRepository.getEpisodeSortOrder(input.comic.comicId)
    }

}
