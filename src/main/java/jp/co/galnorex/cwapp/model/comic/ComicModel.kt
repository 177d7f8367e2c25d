/*
 * Declares comicId as the one member every comic model shares and makes all implementations
 * Serializable; of wraps a bare id in an anonymous instance.
 */
package jp.co.galnorex.cwapp.model.comic

import androidx.compose.runtime.Stable
import java.io.Serializable

@Stable
interface ComicModel : Serializable {
    val comicId: String

    companion object {
        fun of(comicId: String): ComicModel {
            return object : ComicModel {
                override val comicId: String = comicId
            }
        }
    }
}
