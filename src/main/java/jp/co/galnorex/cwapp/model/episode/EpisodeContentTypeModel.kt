/*
 * Episode content types, each mapped one-to-one to the Firebase event content type of the same
 * name.
 */
package jp.co.galnorex.cwapp.model.episode

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums

enum class EpisodeContentTypeModel {
    NORMAL,
    EXTRA,
    PR;

    fun toFirebaseContentType(): FirebaseEventEnums.EpisodeContentType {
        // Because this when is exhaustive, adding a constant without a mapping fails to compile.
        return when (this) {
            NORMAL -> FirebaseEventEnums.EpisodeContentType.NORMAL
            EXTRA -> FirebaseEventEnums.EpisodeContentType.EXTRA
            PR -> FirebaseEventEnums.EpisodeContentType.PR
        }
    }
}
