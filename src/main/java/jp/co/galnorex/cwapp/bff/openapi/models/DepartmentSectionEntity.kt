/*
 * Serializable pair of a code and a name, both plain strings.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
public data class DepartmentSectionEntity(
    val code: String,
    val name: String,
)
