/*
 * Wraps an AppError and the failed AsyncAction into PushNotificationSettingAction.Error; as a
 * Function2 object it can be passed wherever an error-action builder is expected.
 */
package jp.co.galnorex.cwapp.pushnotificationsetting

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction

/**
 * プッシュ通知設定のエラーアクション生成
 *
 */
object PushNotificationSettingErrorFactory : Function2<AppError, AsyncAction, Action> {
    override fun invoke(error: AppError, errorAction: AsyncAction): Action {
        return PushNotificationSettingAction.Error(error, errorAction)
    }
}
