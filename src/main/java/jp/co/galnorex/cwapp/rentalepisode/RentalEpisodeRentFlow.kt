/*
 * Runs a rental as a cold Flow that emits Loading, calls the rent use case, sends a spend event
 * for paid-coin reading and then emits Rent. Each step waits for the previous one, so the event is
 * sent and Rent is emitted only after the rent call returns without throwing.
 */
package jp.co.galnorex.cwapp.rentalepisode

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.usecase.RentalEpisode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RentalEpisodeRentFlow(
    private val creator: RentalEpisodeActionCreator,
    private val episodeHeadLine: EpisodeHeadLineModel,
    private val readingMethod: AvailableReadingMethodModel,
    private val comicId: String,
    private val workId: String
) {
    fun toFlow(): Flow<RentalEpisodeAction> = flow {
        emit(RentalEpisodeAction.Loading)

        // レンタル
        creator._rent.execute(RentalEpisode.request(episodeHeadLine, readingMethod))

        // 購読イベント
        when (readingMethod) {
            is AvailableReadingMethodModel.PaidCoinConsume -> {
                val desiredReading = episodeHeadLine.availableReadingMethod as
                        AvailableReadingMethodModel.PaidCoinConsume
                creator._firebaseEventTracker.spendVirtualCurrency(
                    comicId,
                    workId,
                    episodeHeadLine.code,
                    episodeHeadLine.title,
                    FirebaseEventEnums.VirtualCurrencyName.PAID,
                    desiredReading.price
                )
            }
            else -> Unit
        }

        emit(RentalEpisodeAction.Rent)
    }
}
