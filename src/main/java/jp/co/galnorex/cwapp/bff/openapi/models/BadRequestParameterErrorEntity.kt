/*
 * Serializable JSON body for a bad-request error, pairing a free-text message with a fixed error
 * code.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BadRequestParameterErrorEntity(
    val message: String,
    val code: Code
) {
    @Serializable
    enum class Code(val value: String) {
        @SerialName("invalid_request_parameter") invalidRequestParameter("invalid_request_parameter"),
        @SerialName("upgrade_required") upgradeRequired("upgrade_required")
    }
}
