/*
 * Declares the use case that returns the full episodes screen model for one comic, passed in
 * through GetEpisodesScreenRequest.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.model.screen.EpisodesScreenModel

interface GetEpisodesScreen : UseCase<GetEpisodesScreen.GetEpisodesScreenRequest, EpisodesScreenModel> {

    companion object {
        /**
         * Builds the request the same way as the companion request helpers of the sibling use
         * cases.
         */
        fun request(comic: ComicModel) = GetEpisodesScreenRequest(comic)
    }

    data class GetEpisodesScreenRequest(
        val comic: ComicModel
    ) : UseCase.Request
}
