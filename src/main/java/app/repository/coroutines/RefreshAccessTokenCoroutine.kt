/*
 * Exchanges an old refresh token for new credentials by wrapping it in a request entity, calling
 * the user API and mapping the response resources to an access token model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.bff.openapi.models.RefreshAccessTokenRequestEntity
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toAccessTokenModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

internal suspend fun UserRepositoryImpl.refreshAccessToken(oldRefreshToken: String) =
    _userApi.refreshAccessToken(
        RefreshAccessTokenRequestEntity(oldRefreshToken),
    )
        .body()
        .resources
        .toAccessTokenModel()
