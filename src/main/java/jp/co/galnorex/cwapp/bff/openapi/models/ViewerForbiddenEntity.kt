/*
 * Serializable error body pairing a readable message with a fixed code enum.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ViewerForbiddenEntity(

    val message: String,

    val code: Code
) {

    @Serializable
    enum class Code(val value: String) {

        /**
         * SerialName fixes each constant's JSON text, so renaming a constant keeps the wire
         * format.
         */
        @SerialName("forbidden")
        forbidden("forbidden"),

        @SerialName("has_no_plan")
        hasNoPlan("has_no_plan")
    }
}
