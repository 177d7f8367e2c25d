/*
 * Declares a use case whose input wraps a PushNotificationSettingModel and whose output is a
 * PushNotificationSettingModel. Callers build the input through the companion's request function,
 * which passes the two follow flags to PushNotificationSettingModel.of.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.PushNotificationSettingModel

/**
 * お気に入り更新通知の設定
 */
interface UpdatePushNotificationSetting :
    UseCase<UpdatePushNotificationSetting.UpdatePushNotificationSettingRequest, PushNotificationSettingModel> {

    data class UpdatePushNotificationSettingRequest(
        val pushNotificationSetting: PushNotificationSettingModel,
    ) : UseCase.Request

    companion object {
        fun request(
            followedComicUpdates: Boolean,
            followedLabelNewArrivalComics: Boolean,
        ) = UpdatePushNotificationSettingRequest(
            pushNotificationSetting = PushNotificationSettingModel.of(
                followedComicUpdates = followedComicUpdates,
                followedLabelNewArrivalComics = followedLabelNewArrivalComics,
            )
        )
    }
}
