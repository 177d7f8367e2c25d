package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

/**
 * A named group of comics, like PickupComicGroupEntity but without an id. Both fields are
 * required: an empty comics array decodes, but a missing one fails.
 */
@Serializable
data class ComicGroupEntity(
    val name: String,
    val comics: List<ComicHeadlineEntity>,
)
