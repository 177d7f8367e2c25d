/*
 * Closed set of episode content types, each printed and serialized as its own lowercase value,
 * with companion helpers converting to and from that string.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
public enum class EpisodeContentTypeEntity(public val value: String) {
    normal("normal"),
    extra("extra"),
    pr("pr"),
    ;

    override fun toString(): String = value

    public companion object {

        public fun encode(data: Any?): String? {
            // Any input that is not an entry yields null.
            return if (data is EpisodeContentTypeEntity) "$data" else null
        }

        // Matches the instance itself or its value, ignoring case
        public fun decode(data: Any?): EpisodeContentTypeEntity? {
            return data?.let {
                // For example, "PR" lowercases to "pr" and decodes to pr, while unmatched or null
                // input gives null.
                val normalizedData = "$it".lowercase()
                EpisodeContentTypeEntity.values().firstOrNull { entry ->
                    it == entry || normalizedData == "$entry".lowercase()
                }
            }
        }
    }
}
