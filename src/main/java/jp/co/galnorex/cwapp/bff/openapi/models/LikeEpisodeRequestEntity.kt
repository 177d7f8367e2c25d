/*
 * A serializable request body that sends one string identifier under the snake_case JSON key
 * episode_id.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

public data class LikeEpisodeRequestEntity (

    /* episode id */
    @SerialName("episode_id")
    val episodeId: String,

)
