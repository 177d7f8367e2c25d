/*
 * Decides whether to offer an in-app review after an episode is read. It first asks the facade
 * whether the last shown and last reviewed timestamps allow a prompt. It then tries three
 * conditions in turn against one shared reason reference. If one passes, it stores an analytics
 * event carrying that reason and emits a random resource to the facade's flow.
 */
package app.inappreview

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.AppReviewDialogLabel
import jp.co.galnorex.cwapp.inappreview.InAppReviewFacadeImpl
import jp.co.galnorex.cwapp.inappreview.InAppReviewFirebaseEvent
import jp.co.galnorex.cwapp.model.comic.ViewerComicModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.ManuscriptModel
import kotlin.jvm.internal.Ref

class InAppReviewEvaluator(
    private val facadeImpl: InAppReviewFacadeImpl,
    private val headLine: EpisodeHeadLineModel,
    private val comic: ViewerComicModel,
    private val manuscript: ManuscriptModel,
    private val fromPreview: Boolean
) {

    suspend fun evaluate() {
        val lastShowTimeStamp = facadeImpl.lastShowTimeStamp
        val lastReviewedTimeStamp = facadeImpl.lastReviewedTimeStamp
        val appReviewReason = Ref.ObjectRef<AppReviewDialogLabel?>()
        if (facadeImpl.shouldShowInAppReview(lastShowTimeStamp, lastReviewedTimeStamp)) {
            val likeEpisodeCount = facadeImpl.likeEpisodeTapCount
            val finishReadingCount = facadeImpl.finishReadingCount

            // The && chain stops at the first condition that returns true, so likes take priority
            // over finished episodes, and finished episodes over coin spend. For example, 3 likes
            // and 25 finished episodes stop at EpisodeReadCondition, and the coin flag is not
            // read.
            if (!LikeCondition(likeEpisodeCount, appReviewReason).invoke() &&
                !EpisodeReadCondition(finishReadingCount, appReviewReason).invoke() &&
                !CoinSpendCondition(facadeImpl, appReviewReason).invoke()
            ) {
                return
            }

            // Reaching this point means one condition returned true and set the reason, so the
            // event is built with that label.
            appReviewReason.element?.let {
                facadeImpl._firebaseEvent = InAppReviewFirebaseEvent(headLine, comic, manuscript, fromPreview, it)
            }
            // emit is a suspending call, which is why evaluate must run in a coroutine.
            facadeImpl._mutableInAppReview.emit(facadeImpl.getRandomResource())
        }
    }
}
