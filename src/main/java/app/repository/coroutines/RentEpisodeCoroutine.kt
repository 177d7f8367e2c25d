/*
 * Asks the user API to rent an episode, turning the chosen reading method into the request's
 * reading method and, for coin payment only, its price parameters.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.bff.openapi.models.PaidViewingEntity
import jp.co.galnorex.cwapp.bff.openapi.models.ReadingMethodParamsEntity
import jp.co.galnorex.cwapp.bff.openapi.models.RentalEpisodeRequestEntity
import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

/**
 * Any reading method other than the three matched subtypes is sent as paid, yet without price
 * parameters, because those are attached only for PaidCoinConsume.
 */
internal suspend fun UserRepositoryImpl.rentEpisode(
    episodeId: String,
    selectMethod: AvailableReadingMethodModel,
) = _userApi.rentalEpisode(
    RentalEpisodeRequestEntity(
        episodeId,
        when (selectMethod) {
            is AvailableReadingMethodModel.FirstTimeFree -> RentalEpisodeRequestEntity.ReadingMethod.firstTimeFree
            is AvailableReadingMethodModel.PaidCoinConsume -> RentalEpisodeRequestEntity.ReadingMethod.paid
            is AvailableReadingMethodModel.DailyReward -> RentalEpisodeRequestEntity.ReadingMethod.dailyFreeReward
            else -> RentalEpisodeRequestEntity.ReadingMethod.paid
        },
        if (selectMethod is AvailableReadingMethodModel.PaidCoinConsume) {
            // The coin price travels inside PaidViewingEntity, nested in the params entity.
            ReadingMethodParamsEntity(
                PaidViewingEntity(selectMethod.price),
            )
        } else {
            null
        },
    ),
)
