/*
 * Serializable wrapper whose resources field carries a list of ComicFollowEntity values.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class FollowComicsEntity (
    val resources: List<ComicFollowEntity>,

)
