/*
 * Carries a user's rental status, mapped by kotlinx.serialization from snake_case JSON keys onto
 * camelCase properties.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the plan-type list must be present; absent keys leave the other two fields null.
 */
@Serializable
data class UserRentalStatusEntity(
    @SerialName("available_rental_plan_types")
    val availableRentalPlanTypes: List<RentalPlanTypeEntity>,
    @SerialName("is_used_first_time_free")
    val isUsedFirstTimeFree: Boolean? = null,
    @SerialName("current_rental_plan")
    val currentRentalPlan: CurrentRentalPlanEntity? = null,
)
