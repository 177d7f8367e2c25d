/*
 * Serializable error body that pairs a free-text message with one of four fixed reason codes.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenRefreshForbiddenEntity(
    val message: String,
    val code: Code,
) {

    /**
     * SerialName sets each constant's JSON form to its snake_case string, so a code outside these
     * four makes decoding fail. The value property holds the same string for use outside the
     * serializer.
     */
    @Serializable
    enum class Code(val value: String) {
        @SerialName("already_withdraw")
        alreadyWithdraw("already_withdraw"),
        @SerialName("already_withdraw_by_migrate")
        alreadyWithdrawByMigrate("already_withdraw_by_migrate"),
        @SerialName("account_banned")
        accountBanned("account_banned"),
        @SerialName("account_migrating")
        accountMigrating("account_migrating"),
    }
}
