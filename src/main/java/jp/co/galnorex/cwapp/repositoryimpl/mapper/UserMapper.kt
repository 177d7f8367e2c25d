/*
 * Maps user-related API entities into domain models: a full user record, a standalone access
 * token, and push notification settings. toUserModel and toAccessTokenModel build their
 * AccessTokenModel with the same two fields, so a token from either path is constructed the same
 * way.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.AccessTokenEntity
import jp.co.galnorex.cwapp.bff.openapi.models.PushNotificationSettingEntity
import jp.co.galnorex.cwapp.bff.openapi.models.UserEntity
import jp.co.galnorex.cwapp.model.AccessTokenModel
import jp.co.galnorex.cwapp.model.PushNotificationSettingModel
import jp.co.galnorex.cwapp.model.user.UserModel

internal fun UserEntity.toUserModel(): UserModel {
    // The flat UserEntity's accessToken and expiresIn are grouped into one nested
    // AccessTokenModel, while refreshToken stays a separate field and userId becomes id.
    return UserModel.of(
        id = this.userId,
        inquiryId = this.inquiryId,
        accessToken = AccessTokenModel.of(
            accessToken = this.accessToken,
            expiresIn = this.expiresIn
        ),
        refreshToken = this.refreshToken
    )
}

internal fun AccessTokenEntity.toAccessTokenModel(): AccessTokenModel {
    return AccessTokenModel.of(
        accessToken = this.accessToken,
        expiresIn = this.expiresIn
    )
}

internal fun PushNotificationSettingEntity.toPushNotificationSettingModel(): PushNotificationSettingModel {
    // Copies the two notification flags one-to-one by name.
    return PushNotificationSettingModel.of(
        followedComicUpdates = this.followedComicUpdates,
        followedLabelNewArrivalComics = this.followedLabelNewArrivalComics
    )
}
