package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * a tag entity object data
 * @param id tag/genre id
 * @param type tag type
 * @param name tag/genre name
 */
@Serializable
data class TagEntity(
    @SerialName(value = "id")
    val id: String,

    @SerialName(value = "type")
    val type: Type,

    @SerialName(value = "name")
    val name: String
) {
    /**
     * Values: tag,genre2,genre3
     */
    @Serializable
    enum class Type(val value: String){
        /**
         * Serialized by constant name, not by value, so renaming a constant changes the JSON
         * string it matches.
         */
        tag("tag"),
        genre2("genre2"),
        genre3("genre3");
    }

}
