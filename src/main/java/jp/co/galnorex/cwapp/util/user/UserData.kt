/*
 * Session record that UserLocalDataFacadeImpl stores and rebuilds field by field from secure
 * storage.
 */
package jp.co.galnorex.cwapp.util.user

data class UserData(
    val id: String,
    val inquiryId: String,
    val accessToken: String,
    val accessTokenLimited: Int,
    val refreshToken: String
)
