/*
 * Defines a closed set of three serializable id-and-name kinds, marked stable for Compose, plus
 * companion helpers that pull one kind out of a mixed list and join its names with commas.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable
import kotlinx.serialization.Serializable

@Serializable
@Stable
sealed class GenreOrTagModel {
    abstract val id: String
    abstract val name: String

    @Serializable
    data class Genre2Model(
        override val id: String,
        override val name: String,
    ) : GenreOrTagModel()

    @Serializable
    data class Genre3Model(
        override val id: String,
        override val name: String,
    ) : GenreOrTagModel()

    @Serializable
    data class TagModel(
        override val id: String,
        override val name: String,
    ) : GenreOrTagModel()

    companion object {
        /**
         * Keeps list order and drops other kinds, so [Genre2 a, Tag b, Genre2 c] gives "a,c"; a
         * list with no match gives an empty string.
         */
        fun genre2CommaSeparated(list: List<GenreOrTagModel>): String {
            return list
                .filterIsInstance<Genre2Model>()
                .joinToString(",") { it.name }
        }

        fun genre3CommaSeparated(list: List<GenreOrTagModel>): String {
            return list
                .filterIsInstance<Genre3Model>()
                .joinToString(",") { it.name }
        }

        /**
         * Same filtering and joining as above, applied to tags only.
         */
        fun tagCommaSeparated(list: List<GenreOrTagModel>): String {
            return list
                .filterIsInstance<TagModel>()
                .joinToString(",") { it.name }
        }
    }
}
