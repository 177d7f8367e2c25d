/*
 * A pure reducer that turns each setting action into a copied state: Init and Data mark success,
 * Loading marks processing, and Error records the failure with the failed action.
 */
package jp.co.galnorex.cwapp.pushnotificationsetting

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object PushNotificationSettingReducer :
    Reducer<PushNotificationSettingAction, PushNotificationSettingState> {
    override fun reduce(
        action: PushNotificationSettingAction,
        state: PushNotificationSettingState
    ): PushNotificationSettingState {
        // Only Data touches pushNotificationSetting, so the last loaded setting stays in place
        // during Loading and after Error.
        return when (action) {
            is PushNotificationSettingAction.Init -> state.copy(
                status = Status.Success,
            )

            is PushNotificationSettingAction.Loading -> state.copy(
                status = Status.Processing,
            )

            is PushNotificationSettingAction.Data -> state.copy(
                status = Status.Success,
                pushNotificationSetting = action.pushNotificationSetting,
            )

            is PushNotificationSettingAction.Error -> state.copy(
                status = Status.Failure(action.error, action.action),
            )
        }
    }
}
