package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 現在利用中のレンタルプラン情報。
 *
 * @property type プランのタイプ
 * @property startAt 利用開始日時
 * @property endAt 利用終了日時
 */
@Serializable
data class CurrentRentalPlanEntity(
    val type: RentalPlanTypeEntity,
    @SerialName("start_at") val startAt: String,
    @SerialName("end_at") val endAt: String,
)
