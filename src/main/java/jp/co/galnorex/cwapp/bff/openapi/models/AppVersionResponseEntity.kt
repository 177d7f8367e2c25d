/*
 * Serializable response wrapper whose resources field holds one AppVersionEntity rather than a
 * list.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionResponseEntity(
    val resources: AppVersionEntity,
)
