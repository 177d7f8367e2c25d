package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

/**
 * フォーマットタイプ
 *
 * Values: serialization,oneShot
 */
@Serializable
enum class PublicFormatEntity(val value: kotlin.String) {

    serialization("serialization"),
    oneShot("one_shot");    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts [data] to an instance of [PublicFormatEntity] if possible.
         */
        fun decode(data: Any?): PublicFormatEntity? {
            if (data != null) {
                val dataAsString = data.toString().lowercase()

                for (v in PublicFormatEntity.values()) {
                    if (data === v) return v

                    val encodedValue = v.toString().lowercase()
                    // Matching is case-insensitive on the wire value, so "ONE_SHOT" gives oneShot,
                    // but the constant name "oneShot" gives null.
                    if (dataAsString == encodedValue) return v
                }
            }

            // Null or unmatched input yields null instead of throwing.
            return null
        }

        /**
         * Converts [data] to a String value of [PublicFormatEntity] if possible.
         */
        fun encode(data: Any?): kotlin.String? = when (data) {
            is PublicFormatEntity -> data.toString()
            else -> null
        }
    }

}
