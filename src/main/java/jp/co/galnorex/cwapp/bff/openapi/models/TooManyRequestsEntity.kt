/*
 * Serializable error body with a message and a plain string code, so any code value decodes.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class TooManyRequestsEntity(val message: String, val code: String)
