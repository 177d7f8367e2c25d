/*
 * Lists the three reading directions, each tied to a query string, and maps them to Firebase event
 * enums for analytics.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums

@Stable
enum class ReadingDirectionModel(val query: String) {
    RIGHT_TO_LEFT("right_to_left"),
    LEFT_TO_RIGHT("left_to_right"),
    VERTICAL("vertical"),
    ;

    companion object {
        /**
         * valueOf matches the constant name, such as "VERTICAL", exactly and throws
         * IllegalArgumentException for any other text.
         */
        fun of(query: String) = valueOf(query)
    }

    /**
     * Both horizontal directions report YOKO and only VERTICAL reports TATE. The when is
     * exhaustive, so a new constant will not compile until it is mapped here.
     */
    fun toFirebaseComicType(): FirebaseEventEnums.ComicType {
        return when (this) {
            RIGHT_TO_LEFT -> FirebaseEventEnums.ComicType.YOKO
            LEFT_TO_RIGHT -> FirebaseEventEnums.ComicType.YOKO
            VERTICAL -> FirebaseEventEnums.ComicType.TATE
        }
    }

    /**
     * Follows the same grouping as the comic type: horizontal directions give YOKO_YOMI and
     * VERTICAL gives TATE_YOMI.
     */
    fun toFirebaseViewerDirection(): FirebaseEventEnums.ViewerDirection {
        return when (this) {
            RIGHT_TO_LEFT -> FirebaseEventEnums.ViewerDirection.YOKO_YOMI
            LEFT_TO_RIGHT -> FirebaseEventEnums.ViewerDirection.YOKO_YOMI
            VERTICAL -> FirebaseEventEnums.ViewerDirection.TATE_YOMI
        }
    }
}
