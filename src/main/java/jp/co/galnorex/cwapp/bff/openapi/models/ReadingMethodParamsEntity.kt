/*
 * Serializable reading-method parameters; paid_viewing is optional and becomes null when absent.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class ReadingMethodParamsEntity (
    @SerialName(value = "paid_viewing") val paidViewing: PaidViewingEntity? = null
)
