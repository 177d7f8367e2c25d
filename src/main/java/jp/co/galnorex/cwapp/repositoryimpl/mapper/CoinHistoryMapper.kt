/*
 * Converts a coin history API entity into a dated model with a typed event and the total coin
 * change.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.CoinHistoryEntity
import jp.co.galnorex.cwapp.model.CoinHistoryModel
import jp.co.galnorex.cwapp.model.CoinHistoryTypeModel
import jp.co.galnorex.cwapp.util.DateUtils

internal fun CoinHistoryEntity.toCoinHistoryModel(): CoinHistoryModel {
    // comicEpisode holds the parsed eventAt timestamp, not an episode.
    val comicEpisode = DateUtils.isoStringToDateTime(isoString = this.eventAt)
    val coinHistoryTypeModel =
        when (this.eventType) {
            CoinHistoryEntity.EventType.bought -> {
                CoinHistoryTypeModel.BuyCoin
            }

            CoinHistoryEntity.EventType.consumedInRental -> {
                // Rental entries need both titles; a missing one throws IllegalArgumentException
                // instead of producing a partial record.
                if (this.comicTitle == null || this.episodeTitle == null) {
                    throw IllegalArgumentException(
                        "comicTitle and episodeTitle must not be null for " +
                            "CoinHistoryEntity.EventType.consumedInRental type.",
                    )
                }

                CoinHistoryTypeModel.RentalEpisode.of(
                    comicTitle = this.comicTitle!!,
                    episodeTitle = this.episodeTitle!!,
                )
            }

            CoinHistoryEntity.EventType.grantedByAdmin -> {
                CoinHistoryTypeModel.GrantedByAdmin
            }
        }

    // changeCoin adds the free and paid amounts, so freeAmount 10 and paidAmount 5 give 15.
    return CoinHistoryModel.of(
        date = comicEpisode,
        historyType = coinHistoryTypeModel,
        changeCoin = this.freeAmount + this.paidAmount,
    )
}
