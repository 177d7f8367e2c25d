/*
 * Emits Loading, sends both option flags through the creator's update use case, then emits Data
 * with its response.
 */
package jp.co.galnorex.cwapp.pushnotificationsetting

import jp.co.galnorex.cwapp.usecase.UpdatePushNotificationSetting
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PushNotificationSettingAction>.updatePushNotificationSettingFlow(creator: PushNotificationSettingActionCreator, optionOne: Boolean, optionTwo: Boolean) {
    emit(PushNotificationSettingAction.Loading)
    val request = UpdatePushNotificationSetting.request(optionOne, optionTwo)
    // If execute throws, Data is never emitted and the exception reaches the collector.
    val response = creator._updatePushNotificationSetting.execute(request)
    emit(PushNotificationSettingAction.Data(response))
}
