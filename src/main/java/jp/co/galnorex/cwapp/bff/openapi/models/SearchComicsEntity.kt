/*
 * Serializable wrapper holding the comic overviews returned by a search.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchComicsEntity(
    val resources: List<ComicOverviewEntity>,
)
