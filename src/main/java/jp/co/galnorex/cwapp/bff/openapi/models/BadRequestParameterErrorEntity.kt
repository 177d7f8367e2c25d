package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class BadRequestParameterErrorEntity(
    val message: String,
    val code: Code
) {
    @Serializable
    enum class Code(val value: String) {
        invalidRequestParameter("invalid_request_parameter"),
        upgradeRequired("upgrade_required")
    }
}
