/*
 * An immutable, serializable headline record for one episode, fitting both episode interfaces it
 * implements. Instances are built only through the companion, either fresh via `of` or as a
 * read-marked copy via `markAsRead`. Two derived getters turn the current rental plan, and failing
 * that the status, into an analytics read type and a coin-spent flag.
 */
package jp.co.galnorex.cwapp.model.episode

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import kotlinx.serialization.Serializable

/**
 * The constructor is private, so code outside the class must create instances through the
 * companion functions.
 */
@Serializable
class EpisodeHeadLineModel private constructor(
    override val episodeId: String,
    val thumbnail: String?,
    val title: String,
    val subTitle: String?,
    val isRead: Boolean,
    val isUp: Boolean,
    val status: EpisodeStatusModel,
    override val availableReadingMethod: AvailableReadingMethodModel,
    val shareUrl: String,
    val episodeOrder: Int,
    val contentType: EpisodeContentTypeModel,
    val code: String,
    val currentRentalPlan: RentalPlanModel? = null,
) : EpisodeModel, EpisodeViewRestrictedModel {

    /**
     * The rental plan wins over the status. Only when the plan is null or unmatched is status
     * consulted. For example, a null plan with LimitedTimeFree gives LIMITED_FREE, and a null plan
     * with any status other than Free or LimitedTimeFree still reports FREE.
     */
    val firebaseReadType: FirebaseEventEnums.ReadType
        get() = when (currentRentalPlan) {
            RentalPlanModel.PAID -> FirebaseEventEnums.ReadType.PAID_COIN
            RentalPlanModel.PAID_ADVANCE -> FirebaseEventEnums.ReadType.ADVANCE
            RentalPlanModel.FIRST_TIME_FREE -> FirebaseEventEnums.ReadType.ONE_TIME
            RentalPlanModel.DAILY_REWARD -> FirebaseEventEnums.ReadType.DAILY_FREE
            RentalPlanModel.DAILY_VIDEO_REWARD -> FirebaseEventEnums.ReadType.VIDEO_FREE
            else -> when (status) {
                is EpisodeStatusModel.Free -> FirebaseEventEnums.ReadType.FREE
                is EpisodeStatusModel.LimitedTimeFree -> FirebaseEventEnums.ReadType.LIMITED_FREE
                else -> FirebaseEventEnums.ReadType.FREE
            }
        }

    /**
     * This is true only for PAID and PAID_ADVANCE. First-time-free, reward plans and a null plan
     * all give false.
     */
    val isCoinConsumed: Boolean
        get() = currentRentalPlan == RentalPlanModel.PAID ||
                currentRentalPlan == RentalPlanModel.PAID_ADVANCE

    companion object {
        /**
         * Returns a new instance with isRead set to true and every other field copied; the
         * receiver is left unchanged. Because it is an extension declared in the companion,
         * callers need the companion in scope to use it.
         */
        fun EpisodeHeadLineModel.markAsRead() =
            EpisodeHeadLineModel(
                episodeId = episodeId,
                thumbnail = thumbnail,
                title = title,
                subTitle = subTitle,
                isRead = true,
                isUp = isUp,
                status = status,
                availableReadingMethod = availableReadingMethod,
                shareUrl = shareUrl,
                episodeOrder = episodeOrder,
                contentType = contentType,
                code = code,
                currentRentalPlan = currentRentalPlan,
            )

        /**
         * Passes each argument straight to the private constructor. Omitting currentRentalPlan
         * leaves it null, so firebaseReadType then depends on status alone.
         */
        fun of(
            episodeId: String,
            thumbnail: String?,
            title: String,
            subTitle: String?,
            isRead: Boolean,
            isUp: Boolean,
            shareUrl: String,
            status: EpisodeStatusModel,
            availableReadingMethod: AvailableReadingMethodModel,
            episodeOrder: Int,
            contentType: EpisodeContentTypeModel,
            code: String,
            currentRentalPlan: RentalPlanModel? = null,
        ) = EpisodeHeadLineModel(
            episodeId = episodeId,
            thumbnail = thumbnail,
            title = title,
            subTitle = subTitle,
            isRead = isRead,
            isUp = isUp,
            status = status,
            availableReadingMethod = availableReadingMethod,
            shareUrl = shareUrl,
            episodeOrder = episodeOrder,
            contentType = contentType,
            code = code,
            currentRentalPlan = currentRentalPlan,
        )
    }
}
