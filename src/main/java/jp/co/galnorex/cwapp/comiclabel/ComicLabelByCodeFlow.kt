/*
 * Emits the actions for loading a comic label screen found by a raw code string. It first emits
 * Loading, then asks the creator's screen use case for the model. It then emits one Data action
 * whose fields are all copied unchanged from that model.
 */
package jp.co.galnorex.cwapp.comiclabel

import jp.co.galnorex.cwapp.usecase.GetComicLabelScreen
import kotlinx.coroutines.flow.FlowCollector

class ComicLabelByCodeFlow(
    private val creator: ComicLabelActionCreator,
    private val code: String,
) {

    suspend operator fun invoke(collector: FlowCollector<ComicLabelAction>) {
        collector.emit(ComicLabelAction.Loading)

        // This suspends until the use case returns. If execute throws, the exception reaches the
        // collecting flow and no Data follows the Loading already sent.
        val model = creator._getComicLabelScreen
            .execute(GetComicLabelScreen.requestWithCode(code))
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
