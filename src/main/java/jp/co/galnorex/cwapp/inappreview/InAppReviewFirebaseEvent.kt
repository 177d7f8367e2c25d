/*
 * Holds the comic, episode, manuscript, last-episode flag and label captured when a prompt is
 * emitted, for the later analytics call.
 */
package jp.co.galnorex.cwapp.inappreview

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.model.comic.ViewerComicModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.ManuscriptModel

data class InAppReviewFirebaseEvent(
    val episode : EpisodeHeadLineModel,
    val comic : ViewerComicModel,
    val manuscript: ManuscriptModel,
    val isLast: Boolean,
    val eventLabel: FirebaseEventEnums.AppReviewDialogLabel
)
