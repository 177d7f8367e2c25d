/*
 * Bundles an id and a name with a list of comic headline entities, all serialized together as one
 * object.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class PickupComicGroupEntity(
    val id: String,
    val name: String,
    val comics: List<ComicHeadlineEntity>,
)
