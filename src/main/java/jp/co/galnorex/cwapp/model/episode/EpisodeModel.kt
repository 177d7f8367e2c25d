/*
 * Reduces an episode to its id alone. The of() function returns an anonymous implementation that
 * exposes just that id.
 */
package jp.co.galnorex.cwapp.model.episode

import androidx.compose.runtime.Stable
import java.io.Serializable

@Stable
interface EpisodeModel: Serializable {
    val episodeId: String

    companion object {
        fun of(episodeId: String) : EpisodeModel {
            return object : EpisodeModel {
                override val episodeId: String
                    get() = episodeId
            }
        }
    }
}
