/*
 * Maps each available rental plan type from the API to its domain value, keeping list order and
 * any duplicates. dailyFreeReward becomes DAILY_REWARD and the others keep matching names. Because
 * the when is an expression, a new entity constant needs a branch here.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper.episode

import jp.co.galnorex.cwapp.bff.openapi.models.RentalPlanTypeEntity
import jp.co.galnorex.cwapp.model.episode.RentalPlanModel

fun List<RentalPlanTypeEntity>.toAvailableRentalPlanModel(): List<RentalPlanModel> {
    return this.map {
        when (it) {
            RentalPlanTypeEntity.firstTimeFree -> RentalPlanModel.FIRST_TIME_FREE
            RentalPlanTypeEntity.dailyFreeReward -> RentalPlanModel.DAILY_REWARD
            RentalPlanTypeEntity.dailyVideoReward -> RentalPlanModel.DAILY_VIDEO_REWARD
            RentalPlanTypeEntity.paid -> RentalPlanModel.PAID
            RentalPlanTypeEntity.paidAdvance -> RentalPlanModel.PAID_ADVANCE
        }
    }
}
