/*
 * Builds async actions for the store's thunk middleware. Each returns a cold flow that first emits
 * Loading, then calls a use case and emits Data with the setting it returns. load fetches the
 * current setting with the None input, and updatePushNotificationSetting sends both toggles.
 * Nothing runs until execute is called and the flow is collected. Failures are not caught here, so
 * a throwing use case ends the flow after Loading without emitting Data.
 */
package jp.co.galnorex.cwapp.pushnotificationsetting

import jp.co.galnorex.cwapp.model.PushNotificationSettingModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetPushNotificationSetting
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.UpdatePushNotificationSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PushNotificationSettingActionCreator(
    private val _getPushNotificationSetting: GetPushNotificationSetting,
    internal val _updatePushNotificationSetting: UpdatePushNotificationSetting
) {
    fun load(): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> {
                return flow {
                    emit(PushNotificationSettingAction.Loading)
                    val response = _getPushNotificationSetting.execute(None)
                    emit(PushNotificationSettingAction.Data(response))
                }
            }
        }
    }

    fun updatePushNotificationSetting(
        isFollowedComicUpdates: Boolean,
        isFollowedLabelNewArrivalComics: Boolean
    ): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> {
                return flow {
                    emit(PushNotificationSettingAction.Loading)
                    // The reducer's Data case replaces the whole stored setting, so the update's
                    // response becomes the new state without a separate reload.
                    val response = _updatePushNotificationSetting.execute(
                        UpdatePushNotificationSetting.request(
                            isFollowedComicUpdates,
                            isFollowedLabelNewArrivalComics
                        )
                    )
                    emit(PushNotificationSettingAction.Data(response))
                }
            }
        }
    }
}
