/*
 * Serializable search-screen payload of tags, comic labels and optional advertised comics.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchScreenEntity(
    val tags: List<TagEntity>,
    @SerialName("comic_labels")
    val comicLabels: List<ComicLabelEntity>,
    @SerialName("advertised_comics")
    val advertisedComics: PickupComicGroupEntity? = null,
)
