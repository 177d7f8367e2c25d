package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ComicTypeEntity(val value: kotlin.String) {
    serial("serial"),
    @SerialName("one_shot")
    oneShot("one_shot");
    override fun toString(): String {
        return value
    }
    companion object {
        /**
         * Decode a value to ComicTypeEntity.
         *
         * @param data the value to decode.
         */
        fun decode(data: Any?) : ComicTypeEntity? {
            if (data == null) return null
            val dataString = data.toString().lowercase()
            // Matches the wire value ignoring case: "ONE_SHOT" gives oneShot, while "oneShot"
            // gives null.
            return ComicTypeEntity.values().firstOrNull { data == it || dataString == it.toString().lowercase() }
        }

        /**
         * Encode a value to string.
         * 
         * @param data the value to encode.
         */
        fun encode(data: Any?) : String? {
            // Only enum instances encode; passing the string "serial" returns null.
            return if (data is ComicTypeEntity) {
                data.toString()
            } else {
                null
            }
        }
    }
}
