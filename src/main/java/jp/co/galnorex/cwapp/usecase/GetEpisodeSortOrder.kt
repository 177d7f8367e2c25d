/*
 * Declares the use case that returns an EpisodeSortOrderModel for one comic, passed in through
 * GetEpisodeSortOrderRequest.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.model.comic.ComicModel

interface GetEpisodeSortOrder : UseCase<GetEpisodeSortOrder.GetEpisodeSortOrderRequest, EpisodeSortOrderModel> {

    companion object {
        /**
         * Lets callers build the request without naming the nested class.
         */
        fun request(comic: ComicModel) = GetEpisodeSortOrderRequest(comic)
    }

    data class GetEpisodeSortOrderRequest(val comic: ComicModel) : UseCase.Request
}
