/*
 * Serializable response body that carries a list of tag sections under the JSON key resources.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class TagsResponseEntity(
    val resources: List<TagSectionEntity>,
)
