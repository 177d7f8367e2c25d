/*
 * Screen state for push-notification settings: the request status plus the latest setting, which
 * stays null until a Data action arrives.
 */
package jp.co.galnorex.cwapp.pushnotificationsetting

import jp.co.galnorex.cwapp.model.PushNotificationSettingModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class PushNotificationSettingState(
    override val status: Status,
    val pushNotificationSetting: PushNotificationSettingModel? = null,
) : State
