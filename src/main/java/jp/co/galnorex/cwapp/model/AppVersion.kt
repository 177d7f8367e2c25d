/*
 * Parses and compares dotted app versions numerically, part by part, so "1.10" sorts after "1.9".
 */
package jp.co.galnorex.cwapp.model

/**
 * A dotted version such as "1.2.1", compared part by part as numbers; a missing part counts as 0.
 */
class AppVersion private constructor(private val parts: List<Int>) : Comparable<AppVersion> {

    override fun compareTo(other: AppVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            // Example: [1,2] vs [1,2,0] pads to 0 at index 2, diff 0, so the two are equal.
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is AppVersion && compareTo(other) == 0

    /**
     * Trailing zeros are dropped so "1.2" and "1.2.0", which compare equal, also share a hash.
     */
    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = parts.joinToString(".")

    companion object {
        // Any non-numeric part, and even the empty string, becomes 0, so "1.x" parses as [1,0] and
        // never throws.
        fun fromString(version: String): AppVersion =
            AppVersion(version.trim().split(".").map { it.toIntOrNull() ?: 0 })
    }
}
