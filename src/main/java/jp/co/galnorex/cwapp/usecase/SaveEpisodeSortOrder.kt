/*
 * Declares a use case whose request pairs a comic with an episode sort order, yielding None.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.model.comic.ComicModel

interface SaveEpisodeSortOrder : UseCase<SaveEpisodeSortOrder.SaveEpisodeSortOrderRequest, None> {

    data class SaveEpisodeSortOrderRequest(val comic: ComicModel, val episodeSortOrderModel: EpisodeSortOrderModel) : UseCase.Request

    companion object {
        /**
         * Returns the concrete request type, unlike the PurchaseCoin factories, which widen to
         * their sealed base.
         */
        fun request(
            comic: ComicModel,
            episodeSortOrderModel: EpisodeSortOrderModel,
        ): SaveEpisodeSortOrderRequest =

            SaveEpisodeSortOrderRequest(comic, episodeSortOrderModel)
    }
}
