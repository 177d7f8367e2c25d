/*
 * Chooses the AdMob ad unit and app id that the reward video ad should load, based on whether the
 * request is for production and on which platform the code runs. Each branch builds a new
 * AdMobModel from the private constants below. A platform that is neither Android nor iOS makes
 * execute throw IllegalStateException through error().
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.usecase.GetVideoRewardAdUnit.GetVideoRewardAdUnitRequest
import jp.co.galnorex.cwapp.model.AdMobModel
import jp.co.galnorex.cwapp.usecase.GetVideoRewardAdUnit
import jp.co.galnorex.cwapp.util.Platform

class GetVideoRewardAdUnitImpl : GetVideoRewardAdUnit {

    override suspend fun execute(input: GetVideoRewardAdUnitRequest): AdMobModel {
        return if (input.isProduction)
            when {
                Platform.isAndroid -> AdMobModel(
                    ANDROID_PROD_AD_UNIT,
                    ANDROID_PROD_APP_ID
                )
                Platform.isIOS -> AdMobModel(
                    IOS_PROD_AD_UNIT,
                    IOS_PROD_APP_ID
                )
                else -> error("Unsupported platform")
            }
        else when {
            // Outside production only the ad unit switches to the test constant; the app id is the
            // same production constant in both branches.
            Platform.isAndroid -> AdMobModel(
                ANDROID_TEST_AD_UNIT,
                ANDROID_PROD_APP_ID
            )
            Platform.isIOS -> AdMobModel(
                IOS_TEST_AD_UNIT,
                IOS_PROD_APP_ID
            )
            else -> error("Unsupported platform")
        }
    }

    companion object {

        private const val ANDROID_PROD_AD_UNIT = "YOUR_ANDROID_PRODUCTION_AD_UNIT_ID"
        private const val ANDROID_PROD_APP_ID = "YOUR_ANDROID_APP_ID"

        private const val IOS_PROD_AD_UNIT = "YOUR_IOS_PRODUCTION_AD_UNIT_ID"
        private const val IOS_PROD_APP_ID = "YOUR_IOS_APP_ID"

        private const val ANDROID_TEST_AD_UNIT = "YOUR_ANDROID_TEST_AD_UNIT_ID"

        private const val IOS_TEST_AD_UNIT = "YOUR_IOS_TEST_AD_UNIT_ID"
    }
}
