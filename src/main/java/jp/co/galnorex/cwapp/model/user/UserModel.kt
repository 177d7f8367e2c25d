/*
 * Holds a signed-in user's ids and tokens; the private constructor means code outside the class
 * gets instances only from the of() factories.
 */
package jp.co.galnorex.cwapp.model.user

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.model.AccessTokenModel
import jp.co.galnorex.cwapp.util.user.UserData
import kotlinx.serialization.Serializable

@Stable
@Serializable
class UserModel private constructor(
    val id: String,
    val inquiryId: String,
    val accessToken: AccessTokenModel,
    val refreshToken: String
) {
    companion object {
        fun of(id: String, inquiryId: String, accessToken: AccessTokenModel, refreshToken: String): UserModel = UserModel(
            id, inquiryId, accessToken, refreshToken
        )

        /**
         * Converts stored UserData, pairing its access token with accessTokenLimited in one
         * AccessTokenModel.
         */
        fun of(data: UserData): UserModel =
            UserModel.of(data.id, data.inquiryId, AccessTokenModel.of(data.accessToken, data.accessTokenLimited), data.refreshToken)
    }
}
