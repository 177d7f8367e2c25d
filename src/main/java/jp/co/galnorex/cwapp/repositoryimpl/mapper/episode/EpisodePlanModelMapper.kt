/*
 * Turns the plan entities returned by the API into the list of episode plan models an episode
 * offers. The entities are grouped by type, and only the first entity of each type is read, so
 * later duplicates of a type are ignored. Models are appended in a fixed order, whatever the input
 * order: Free, LimitedTimeFree, FirstTimeFree, DailyReward, DailyVideoReward, then one Paid or
 * PaidAdvance. A required field that is null on a type being mapped throws AppException with
 * AppError.ModelMapError, and an empty input returns an empty list.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper.episode

import jp.co.galnorex.cwapp.bff.openapi.models.EpisodePlanEntity
import jp.co.galnorex.cwapp.bff.openapi.models.EpisodePlanEntity.Type
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.episode.EpisodeDuration
import jp.co.galnorex.cwapp.model.episode.EpisodePlanModel
import jp.co.galnorex.cwapp.util.DateUtils

@Throws(AppException::class)
fun List<EpisodePlanEntity>.toEpisodePlanModel(): List<EpisodePlanModel> {
    // groupBy never makes an empty list, so each entities[type]?.firstOrNull() below is null only
    // when no entity of that type exists. For input [paid#1, free, paid#2], the paid key holds
    // [paid#1, paid#2] and only paid#1 is used.
    val entities = this.groupBy { it.type }

    val models = mutableListOf<EpisodePlanModel>()
    entities[Type.free]?.firstOrNull()?.let {
        models.add(EpisodePlanModel.Free)
    }

    entities[Type.limitedTimeFree]?.firstOrNull()?.let {
        // The end time arrives as an ISO string and is parsed by DateUtils.isoStringToDateTime.
        val limitedTimeFreeEndAt = it.limitedTimeFreeEndAt ?: throw AppException(
            AppError.ModelMapError("limitedTimeFreeEndAt must not be null for type limitedTimeFree")
        )

        models.add(
            EpisodePlanModel.LimitedTimeFree(
                endAt = DateUtils.isoStringToDateTime(limitedTimeFreeEndAt)
            )
        )
    }

    entities[Type.firstTimeFree]?.firstOrNull()?.let { firstTimeFree ->
        // A first-time-free plan requires a paid plan alongside it
        val paidPlan = entities[Type.paid]?.firstOrNull() ?: throw AppException(
            AppError.ModelMapError("firstTimeFree must not be null for type paid plan")
        )

        // The price of a first-time-free plan is read from the paid entity, not from the
        // firstTimeFree entity, while each duration comes from its own entity.
        val price = paidPlan.price ?: throw AppException(
            AppError.ModelMapError("price must not be null for type firstTimeFree")
        )

        val firstTimeDuration =
            (firstTimeFree.durationHours ?: throw AppException(
                AppError.ModelMapError("durationHours must not be null for type firstTimeFree")
            ))

        val paidDuration =
            (paidPlan.durationHours ?: throw AppException(
                AppError.ModelMapError("durationHours must not be null for type firstTimeFree")
            ))

        models.add(
            EpisodePlanModel.FirstTimeFree(
                firstTimeFreeDuration = EpisodeDuration.of(firstTimeDuration),
                paidDuration = EpisodeDuration.of(paidDuration),
                price = price
            )
        )
    }

    entities[Type.dailyFreeReward]?.firstOrNull()?.let { dailyFreeReward ->
        val firstTimeDuration =
            (dailyFreeReward.durationHours ?: throw AppException(
                AppError.ModelMapError("durationHours must not be null for type dailyFreeReward")
            ))

        models.add(
            EpisodePlanModel.DailyReward(EpisodeDuration.of(firstTimeDuration))
        )
    }

    entities[Type.dailyVideoReward]?.firstOrNull()?.let { dailyVideoReward ->
        val duration =
            (dailyVideoReward.durationHours ?: throw AppException(
                AppError.ModelMapError("durationHours must not be null for type dailyVideoReward")
            ))

        models.add(
            EpisodePlanModel.DailyVideoReward(EpisodeDuration.of(duration))
        )
    }

    (entities[Type.paid]?.firstOrNull() ?: entities[Type.paidAdvance]?.firstOrNull())?.let {
        // A paid entity wins over paidAdvance, so when both types are present only Paid is added.
        // The same paid entity may already sit inside FirstTimeFree above, and it then yields both
        // a FirstTimeFree and a Paid model.
        models.add(
            if (it.type == Type.paidAdvance) {
                EpisodePlanModel.PaidAdvance(
                    price = it.price ?: throw AppException(
                        AppError.ModelMapError("price must not be null for type paid/paidAdvance")
                    ),
                    duration = EpisodeDuration.of(
                        it.durationHours ?: throw AppException(
                            AppError.ModelMapError("durationHours must not be null for type paid/paidAdvance")
                        )
                    )
                )
            } else {
                EpisodePlanModel.Paid(
                    price = it.price ?: throw AppException(
                        AppError.ModelMapError("price must not be null for type paid/paidAdvance")
                    ),
                    duration = EpisodeDuration.of(
                        it.durationHours ?: throw AppException(
                            AppError.ModelMapError("durationHours must not be null for type paid/paidAdvance")
                        )
                    )
                )
            },
        )
    }

    return models
}
