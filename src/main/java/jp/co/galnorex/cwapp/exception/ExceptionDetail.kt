/*
 * Message-and-code pair that kotlinx.serialization can encode and decode.
 */
package jp.co.galnorex.cwapp.exception

import kotlinx.serialization.Serializable

@Serializable
data class ExceptionDetail(
    val message: String,
    val code: String,
)
