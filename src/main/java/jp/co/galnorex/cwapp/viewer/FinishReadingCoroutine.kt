/*
 * Records a finished manuscript. A paid coin episode first emits a review event. After that, each
 * finish raises the episode's finish count and deletes its saved dog-ear.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.model.episode.ManuscriptModel

class FinishReadingCoroutine(
    private val isPaidCoinEpisode: Boolean,
    private val actionCreator: ViewerActionCreator,
    private val manuscript: ManuscriptModel
) {

    suspend fun finish() {
        if (isPaidCoinEpisode) {
            actionCreator._inAppReviewFacade.emitFinishReadingPaidCoinEpisode()
        }
        actionCreator._inAppReviewFacade.plusFinishReadingCount(manuscript.episodeId)
        actionCreator._deleteEpisodeDogEar.execute(manuscript)
    }
}
