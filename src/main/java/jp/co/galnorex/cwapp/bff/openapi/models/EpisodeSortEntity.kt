/*
 * Converts a sort order between its enum constants and the strings "asc" and "desc"; toString
 * returns the string, and both companion helpers return null for input they cannot match.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

/**
* 並び順<br>
* * `asc` - 昇順<br>
* * `desc` - 降順<br>
*
* Values: asc,desc
*/
@Serializable
public enum class EpisodeSortEntity(
    public val `value`: String,
) {
    asc("asc"),
    desc("desc");

    override public fun toString(): String = value

    public companion object {
        /**
         * Only enum instances encode; a plain string such as "asc" gives null.
         */
        public fun encode(`data`: Any?): String? {
            if(data is EpisodeSortEntity) {
                return data.toString()
            }
            return null
        }

        /**
         * Matching ignores case, so "DESC" yields desc; any other object is tried both as itself
         * and through its toString.
         */
        public fun decode(`data`: Any?): EpisodeSortEntity? {
            if(data == null) {
                return null
            }
            val stringValue = data.toString().lowercase()
            for(e in EpisodeSortEntity.values()) {
                if(data == e) {
                    return e
                }
                if(stringValue == e.toString().lowercase()) {
                    return e
                }
            }
            return null
        }
    }
}
