/*
 * Turns each HomeAction into a new HomeState by copying the previous state and changing only what
 * the action carries. Data sets Success and replaces all sections; Error and Loading change only
 * the status and leave earlier sections in place.
 */
package jp.co.galnorex.cwapp.home

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object HomeReducer: Reducer<HomeAction, HomeState> {

    override fun reduce(action: HomeAction, state: HomeState): HomeState {

        // This when is exhaustive over the sealed class, so a new HomeAction subtype will not
        // compile until it gets a branch here.
        return when(action) {

            is HomeAction.Data -> {
                state.copy(
                    status = Status.Success,
                    announce = action.announcement,
                    unReadComics = action.unReadComics,
                    banners = action.banners,
                    readHistoryComics = action.readHistoryComics,
                    rankingCategories = action.rankingCategories,
                    attentionComics = action.attentionComics,
                    pickupComics = action.pickupComics.filter {
                        // Pickup groups with an empty comic list are dropped, for example groups
                        // holding 2, 0 and 5 comics leave two groups.
                        it.comics.isNotEmpty()
                    },
                    comicLabels = action.comicLabels,
                    newArrivalComics = action.newArrivalComics,
                    recommendedComics = action.recommendedComics,
                    firstTimeFreeComics = action.firstTimeFreeComics,
                    advertisedComics = action.advertisedComics,
                    dailyRewardComics = action.dailyRewardComics
                )
            }

            is HomeAction.Error -> {
                state.copy(status = Status.Failure(action.error, action.action))
            }

            is HomeAction.Loading -> {
                state.copy(status = Status.Processing)
            }
        }
    }
}
