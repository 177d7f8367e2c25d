/*
 * A serializable error payload with two required strings, message and code, read from and written
 * to matching JSON keys.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

public data class InternalServerErrorEntity (

    @SerialName("message")
    val message: kotlin.String,

    @SerialName("code")
    val code: kotlin.String,

)
