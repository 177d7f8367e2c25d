/*
 * Builds a list key for a rental episode headline by joining its comicId with its episodeId
 * through plus.
 */
package jp.co.galnorex.cwapp.cyvoria.rental

import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel

class RentalEpisodeKeyMapper : (RentalEpisodeHeadLineModel) -> Any {
    override fun invoke(model: RentalEpisodeHeadLineModel): Any {
        return model.comicId.plus(model.episodeId)
    }
}
