/*
 * Serializable pair of version strings whose JSON keys are snake_case names, mapped through
 * SerialName.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppVersionEntity(
    @SerialName("latest_version")
    val latestVersion: String,
    @SerialName("minimum_version")
    val minimumVersion: String,
)
