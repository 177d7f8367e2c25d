/*
 * Declares a use case that returns an AdMob unit model. Its request only says whether the
 * production unit is wanted.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.AdMobModel

interface GetVideoRewardAdUnit :
    UseCase<GetVideoRewardAdUnit.GetVideoRewardAdUnitRequest, AdMobModel> {
    companion object {
        /**
         * Develop and production requests share one type and differ only in the isProduction flag.
         */
        fun requestDevelopAdUnit(): GetVideoRewardAdUnitRequest {
            return GetVideoRewardAdUnitRequest(false)
        }

        fun requestProductionAdUnit(): GetVideoRewardAdUnitRequest {
            return GetVideoRewardAdUnitRequest(true)
        }
    }

    data class GetVideoRewardAdUnitRequest(val isProduction: Boolean) : UseCase.Request
}
