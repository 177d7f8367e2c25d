/*
 * Reading directions, persisted by name and parsed back leniently.
 */
package jp.co.galnorex.cwapp.util.inapp

enum class InAppReadingDirection {
    HORIZONTAL, VERTICAL;

    companion object {
        /**
         * valueOf matches names exactly, so "vertical" or any unknown text returns HORIZONTAL
         * instead of throwing.
         */
        fun of (name: String) =
            try {
                InAppReadingDirection.valueOf(name)
            } catch (e: IllegalArgumentException) {
                HORIZONTAL
            }
    }
}
