/*
 * Emits Loading and then Data, the same way as the code-based flow, with one difference. The code
 * is first wrapped by ComicLabelModel.of and sent as a comic-label request instead of a code
 * request.
 */
package jp.co.galnorex.cwapp.comiclabel

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.usecase.GetComicLabelScreen
import kotlinx.coroutines.flow.FlowCollector

class ComicLabelByLabelFlow(
    private val creator: ComicLabelActionCreator,
    private val code: String,
) {

    suspend operator fun invoke(collector: FlowCollector<ComicLabelAction>) {
        collector.emit(ComicLabelAction.Loading)

        // The label model, not the raw string, is what requestWithComicLabel takes. A failure here
        // stops the flow after Loading.
        val model = creator._getComicLabelScreen
            .execute(GetComicLabelScreen.requestWithComicLabel(ComicLabelModel.of(code)))
        // The field mapping matches the code-based flow line for line. A new screen field has to
        // be copied in both places for the two flows to give the same Data.
        collector.emit(
            ComicLabelAction.Data(

                isFollowing = model.isFollowing,
                followCount = model.followCount,
                detail = model.detail,
                emergencyAnnounce = model.emergencyAnnounce,
                banner = model.banner,
                latestComics = model.latestComics,
                attentionComics = model.attentionComics,
                pickupComics = model.pickupComics,
                ranking = model.ranking,
                oneShotComics = model.oneShotComics,
                dailyRewardComics = model.dailyRewardComics,

                announces = model.announces,
                shownAllComics = model.shownAllComics
            )
        )
    }
}
