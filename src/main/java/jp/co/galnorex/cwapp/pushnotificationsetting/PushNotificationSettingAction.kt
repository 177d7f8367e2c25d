/*
 * Actions fed to the push-notification-setting reducer: Init and Loading change only the status,
 * Data carries the fetched setting, and Error carries the failure along with the action that
 * failed.
 */
package jp.co.galnorex.cwapp.pushnotificationsetting

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.PushNotificationSettingModel
import jp.co.galnorex.cwapp.redux.Action

sealed class PushNotificationSettingAction : Action {
    data object Init : PushNotificationSettingAction()
    data object Loading : PushNotificationSettingAction()
    data class Data(
        val pushNotificationSetting: PushNotificationSettingModel
    ) : PushNotificationSettingAction()
    data class Error(
        val error: AppError,
        val action: Action
    ) : PushNotificationSettingAction()
}
