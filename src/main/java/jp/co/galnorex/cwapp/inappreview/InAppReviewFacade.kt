/*
 * Defines the review-prompt contract: callers report finished reads, likes, paid-coin reads and
 * episode context, and subscribers collect prompt resources from inAppReview. A status update
 * reports how the shown prompt ended.
 */
package jp.co.galnorex.cwapp.inappreview

import jp.co.galnorex.cwapp.model.comic.ViewerComicModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.ManuscriptModel
import kotlinx.coroutines.flow.SharedFlow

interface InAppReviewFacade {
    val inAppReview: SharedFlow<InAppReviewResource>
    fun checkShowInAppReview(
        viewerComic : ViewerComicModel,
        currentEpisode : EpisodeHeadLineModel,
        manuscript : ManuscriptModel,
        isLastEpisode : Boolean
    )
    suspend fun emitFinishReadingPaidCoinEpisode()
    suspend fun plusFinishReadingCount(episodeId : String)
    suspend fun plusLikeEpisodeTapCount()
    fun updateInAppReviewStatus(status: InAppReviewStatus)
}
