/*
 * Converts API episode entities into the app's episode headline models. Each public mapper builds
 * its model through the model's `of` factory. It derives a display status and an available reading
 * method from the same plan list and user rental status. Both derivations check the current rental
 * plan first, so an episode the user has already rented is treated as readable. Otherwise, the
 * first mapped episode plan and the available rental plan types choose the case. Missing plans or
 * missing plan metadata are raised as AppException instead of being replaced by a default.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper.episode

import jp.co.galnorex.cwapp.bff.openapi.models.CurrentRentalPlanEntity
import jp.co.galnorex.cwapp.bff.openapi.models.EpisodeEntity
import jp.co.galnorex.cwapp.bff.openapi.models.EpisodePlanEntity
import jp.co.galnorex.cwapp.bff.openapi.models.RentalEpisodeEntity
import jp.co.galnorex.cwapp.bff.openapi.models.RentalPlanTypeEntity
import jp.co.galnorex.cwapp.bff.openapi.models.UserRentalStatusEntity
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.ContentRemainingTime
import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.model.episode.DailyVideoReward
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.EpisodePlanModel
import jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel
import jp.co.galnorex.cwapp.model.episode.PaidPlanModel
import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.RentalPlanModel
import jp.co.galnorex.cwapp.util.DateUtils

/**
 * Both status and reading method are computed from plans and userRentalStatus, and either can
 * throw AppException, so mapping a single bad episode fails the whole call. currentRentalPlan
 * stays null unless the user currently rents the episode.
 */
fun EpisodeEntity.toEpisodeHeadLine(): EpisodeHeadLineModel {
    return EpisodeHeadLineModel.of(
        episodeId = id,
        thumbnail = thumbnailUrl,
        title = title,
        subTitle = subTitle,
        isRead = isRead,
        isUp = isUp,
        shareUrl = shareUrl,
        status = this.toStatusModel(),
        availableReadingMethod = toReadingMethodModel(plans, userRentalStatus),
        episodeOrder = episodeNumber,
        contentType = contentType.toEpisodeContentTypeModel(),
        code = code,
        currentRentalPlan = userRentalStatus.currentRentalPlan?.toCurrentRentalPlanModel()
    )
}

fun RentalEpisodeEntity.toRentalEpisodeHeadLineModel(): RentalEpisodeHeadLineModel {
    // An endAt that yields no duration leaves remainingTime null here, whereas toStatusModel falls
    // back to ContentRemainingTime.zero in the same situation.
    val remainingTime = DateUtils.isoStringToDuration(endAt)
    val contentRemainingTime =
        remainingTime?.let { ContentRemainingTime.of(remainingTime) }
    return RentalEpisodeHeadLineModel.of(
        comicId = comicId,
        episodeId = id,
        thumbnail = thumbnailUrl,
        title = title,
        comicTitle = comicTitle,
        rentAt = startAt,
        remainingTime = contentRemainingTime,
        availableReadingMethod = userRentalStatus?.let {
            toReadingMethodModel(
                plans = plans,
                userRentalStatus = it
            )
        } ?: AvailableReadingMethodModel.AlreadyAvailable,
        comicCode = comicCode,
        episodeCode = episodeCode
    )
}

/**
 * The when is exhaustive over the enum, so a new RentalPlanTypeEntity value stops compilation
 * until it is mapped here. Note that dailyFreeReward maps to DAILY_REWARD.
 */
private fun CurrentRentalPlanEntity.toCurrentRentalPlanModel(): RentalPlanModel {
    return when (type) {
        RentalPlanTypeEntity.paid -> RentalPlanModel.PAID
        RentalPlanTypeEntity.paidAdvance -> RentalPlanModel.PAID_ADVANCE
        RentalPlanTypeEntity.firstTimeFree -> RentalPlanModel.FIRST_TIME_FREE
        RentalPlanTypeEntity.dailyFreeReward -> RentalPlanModel.DAILY_REWARD
        RentalPlanTypeEntity.dailyVideoReward -> RentalPlanModel.DAILY_VIDEO_REWARD
    }
}

/**
 * Checks run in a fixed order: a current rental, then a free first plan, then the empty-list
 * guards, and finally the first available rental type picks the branch. For example, available
 * types [PAID, DAILY_VIDEO_REWARD] with plans [Paid, DailyVideoReward] reach the last branch and
 * yield PaidCoinConsume with a video reward marked available.
 */
private fun toReadingMethodModel(
    plans: List<EpisodePlanEntity>,
    userRentalStatus: UserRentalStatusEntity
): AvailableReadingMethodModel {
    if (userRentalStatus.currentRentalPlan != null) {
        return AvailableReadingMethodModel.AlreadyAvailable
    }

    val episodePlans = plans.toEpisodePlanModel()

    // Only the first plan counts here, so a Free or LimitedTimeFree plan later in the list does
    // not make the episode free.
    val isFree = episodePlans.firstOrNull() == EpisodePlanModel.Free || episodePlans.firstOrNull() is EpisodePlanModel.LimitedTimeFree
    if (isFree) {
        return AvailableReadingMethodModel.AlreadyAvailable
    }

    val availableRentalPlan = userRentalStatus.availableRentalPlanTypes.toAvailableRentalPlanModel()
    if (availableRentalPlan.isEmpty()) {
        throw AppException(AppError.NoPlanError)
    }

    if (episodePlans.isEmpty()) {
        throw AppException(AppError.NoPlanError)
    }

    // Only the first available rental type chooses the branch; the remaining types are consulted
    // only for the video-reward flag below.
    return when (availableRentalPlan.first()) {
        RentalPlanModel.FIRST_TIME_FREE -> {
            val castedPlan =
                episodePlans.firstOrNull { it is EpisodePlanModel.FirstTimeFree } as? EpisodePlanModel.FirstTimeFree
                    ?: throw AppException(
                        AppError.ModelMapError(
                            "初回無料がレンタル可能ですが、プランに初回無料のメタデータがありません"
                        )
                    )

            AvailableReadingMethodModel.FirstTimeFree(
                duration = castedPlan.firstTimeFreeDuration
            )
        }

        RentalPlanModel.DAILY_REWARD -> {
            val castedPlan =
                episodePlans.firstOrNull { it is EpisodePlanModel.DailyReward } as? EpisodePlanModel.DailyReward
                    ?: throw AppException(
                        AppError.ModelMapError(
                            "毎日無料がレンタル可能ですが、プランに毎日無料のメタデータがありません"
                        )
                    )

            AvailableReadingMethodModel.DailyReward(
                duration = castedPlan.duration
            )
        }

        // These three types share one result: a coin purchase, with the daily video reward
        // attached as an optional extra.
        RentalPlanModel.DAILY_VIDEO_REWARD, RentalPlanModel.PAID, RentalPlanModel.PAID_ADVANCE -> {
            val isAvailableDailyVideoReward =
                availableRentalPlan.any { it == RentalPlanModel.DAILY_VIDEO_REWARD }

            val dailyVideoReward =
                episodePlans.firstOrNull { it is EpisodePlanModel.DailyVideoReward } as? EpisodePlanModel.DailyVideoReward

            // The first plan of type PaidPlanModel supplies both duration and price.
            val paidPlan =
                episodePlans.firstOrNull { it is PaidPlanModel } as? PaidPlanModel
                    ?: throw AppException(
                        AppError.ModelMapError("有料が入っているはずプランに有料のメタデータがありません")
                    )

            // isAdvance reflects whether a PaidAdvance appears anywhere in the plans, independent
            // of which plan supplied the price.
            val isAvailablePaidAdvance =
                episodePlans.any { it is EpisodePlanModel.PaidAdvance }

            AvailableReadingMethodModel.PaidCoinConsume(
                isUsedFirstTimeFree = userRentalStatus.isUsedFirstTimeFree ?: false,
                duration = paidPlan.duration,
                price = paidPlan.price,
                isAdvance = isAvailablePaidAdvance,
                dailyVideoReward = dailyVideoReward?.let { DailyVideoReward(dailyVideoReward.duration, isAvailableDailyVideoReward) }
            )
        }
    }
}

/**
 * Each rented plan type yields Rented, and an endAt that produces no duration gives zero remaining
 * time. For episodes that are not rented, the first plan's type chooses the branch, and the
 * available rental types are then searched with contains.
 */
private fun EpisodeEntity.toStatusModel(): EpisodeStatusModel {
    if (userRentalStatus.currentRentalPlan != null) {
        val rentalPlan =
            userRentalStatus.currentRentalPlan ?: throw AppException(
                AppError.ModelMapError("currentRentalPlan must not be null for rented episodes")
            )
        return when (rentalPlan.type) {
            RentalPlanTypeEntity.paid,
            RentalPlanTypeEntity.paidAdvance,
            RentalPlanTypeEntity.firstTimeFree,
            RentalPlanTypeEntity.dailyFreeReward,
            RentalPlanTypeEntity.dailyVideoReward -> {
                val remainingTime = DateUtils.isoStringToDuration(rentalPlan.endAt)
                val contentRemainingTime = remainingTime?.let { ContentRemainingTime.of(it) }
                EpisodeStatusModel.Rented(remainingTime = contentRemainingTime ?: ContentRemainingTime.zero)
            }
        }
    } else {
        val availableRentalPlan = userRentalStatus.availableRentalPlanTypes.toAvailableRentalPlanModel()
        val episodePlan = plans.toEpisodePlanModel().firstOrNull()
        if (episodePlan is EpisodePlanModel.Free) {
            return EpisodeStatusModel.Free
        } else if (episodePlan is EpisodePlanModel.LimitedTimeFree) {
            return EpisodeStatusModel.LimitedTimeFree(episodePlan.endAt)
        } else if (episodePlan is EpisodePlanModel.FirstTimeFree) {
            // The priority order is FIRST_TIME_FREE, then DAILY_REWARD, then DAILY_VIDEO_REWARD.
            // For example, available types [DAILY_VIDEO_REWARD] give DailyVideoRewardAvailable,
            // and an empty list falls through to Paid.
            return if (availableRentalPlan.contains(RentalPlanModel.FIRST_TIME_FREE)) {
                EpisodeStatusModel.FirstTimeFreeAvailable
            } else if (availableRentalPlan.contains(RentalPlanModel.DAILY_REWARD)) {
                EpisodeStatusModel.DailyRewardAvailable
            } else if (availableRentalPlan.contains(RentalPlanModel.DAILY_VIDEO_REWARD)) {
                EpisodeStatusModel.DailyVideoRewardAvailable
            } else {
                EpisodeStatusModel.Paid
            }
        } else if (episodePlan is EpisodePlanModel.DailyReward || episodePlan is EpisodePlanModel.DailyVideoReward){
            // An empty available list gives DailyVideoRewardUnAvailable even when the first plan
            // is DailyReward.
            return if (availableRentalPlan.contains(RentalPlanModel.DAILY_REWARD)) {
                EpisodeStatusModel.DailyRewardAvailable
            } else if (availableRentalPlan.contains(RentalPlanModel.DAILY_VIDEO_REWARD)) {
                EpisodeStatusModel.DailyVideoRewardAvailable
            } else {
                EpisodeStatusModel.DailyVideoRewardUnAvailable
            }
        } else if (episodePlan is EpisodePlanModel.Paid) {
            return EpisodeStatusModel.Paid
        } else if (episodePlan is EpisodePlanModel.PaidAdvance) {
            return EpisodeStatusModel.PaidAdvance
        } else {
            // An empty plan list, or a first plan matching none of the branches above, ends up
            // here.
            throw AppException(AppError.NoPlanError)
        }
    }
}
