/*
 * Loads the home screen and streams its progress to a collector as home actions. It first emits a
 * loading action. It then fetches the preferred comic categories and passes them as input when
 * requesting the home screen model. Finally it copies that model into one data action.
 */
package jp.co.galnorex.cwapp.home

import jp.co.galnorex.cwapp.model.screen.HomeScreenModel
import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.FlowCollector

class HomeScreenFlow (private val actionCreator: HomeActionCreator) {
    suspend operator fun invoke(collector: FlowCollector<HomeAction>) {
        collector.emit(HomeAction.Loading)
        // The categories have to be fetched first because the home screen request takes them as
        // its input. If either call throws, the data action is never emitted and the exception
        // leaves this method.
        val labels = actionCreator._getPreferredComicCategories.execute(
            None
        )
        val model: HomeScreenModel = actionCreator._getHomeScreen.execute(labels)
        // The unread comics section is always sent as an empty list; the model does not supply it.
        collector.emit(
            HomeAction.Data(
                announcement = model.announcement,
                unReadComics = listOf(),
                rankingCategories = model.rankingCategories,
                attentionComics = model.attentionComics,
                pickupComics = model.pickupComics,
                banners = model.banners,
                comicLabels = model.labels,
                newArrivalComics = model.newArrivalComics,
                recommendedComics = model.recommendedComics,
                firstTimeFreeComics = model.firstTimeFreeComics,
                readHistoryComics = model.readHistoryComics,
                advertisedComics = model.advertisedComics,
                dailyRewardComics = model.dailyRewardComics
            )
        )
    }
}
