/*
 * A UseCase whose request type is None and which yields a single PushNotificationSettingModel.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.PushNotificationSettingModel

interface GetPushNotificationSetting : UseCase<None, PushNotificationSettingModel>
