package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
enum class ComicSortOrderEntity(val value: kotlin.String) {
    desc("desc"),
    asc("asc");
    override fun toString(): String {
        return value
    }
    companion object {
        /**
         * Decode a value to ComicSortOrderEntity.
         *
         * @param data the value to decode.
         */
        fun decode(data: Any?) : ComicSortOrderEntity? {
            if (data == null) return null
            val dataString = data.toString().lowercase()
            // Any object whose string form matches ignoring case decodes, so "DESC" gives desc;
            // unknown input gives null.
            return ComicSortOrderEntity.values().firstOrNull { data == it || dataString == it.toString().lowercase() }
        }

        /**
         * Encode a value to string.
         * 
         * @param data the value to encode.
         */
        fun encode(data: Any?) : String? {
            // Anything that is not this enum, even its string value, encodes to null.
            return if (data is ComicSortOrderEntity) {
                data.toString()
            } else {
                null
            }
        }
    }
}
