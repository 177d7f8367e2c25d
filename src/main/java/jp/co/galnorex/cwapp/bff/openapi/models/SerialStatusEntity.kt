/*
 * Lists three serial statuses, each carried as a lowercase string that toString returns; decode
 * and encode convert between arbitrary values and these constants, and give null for anything that
 * doesn't match.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
public enum class SerialStatusEntity(public val value: kotlin.String) {

    /**
     * ongoing
     */
    ongoing("ongoing"),

    /**
     * finished
     */
    finished("finished"),

    /**
     * suspended
     */
    suspended("suspended");

    override fun toString(): kotlin.String = value
    public companion object {
        public fun decode(data: Any?): SerialStatusEntity? {
            if (data==null) return null
            val casingTransform: (String) -> String = { it.lowercase() }
            val transformedData = casingTransform(data.toString())
            // Matches the constant itself or equal lowercased text, so "FINISHED" decodes to
            // finished.
            return SerialStatusEntity.values().find {
                data == it ||
                transformedData == casingTransform(it.toString())
            }
        }

        public fun encode(data: Any?): String? = (data as? SerialStatusEntity)?.toString()
    }
}
