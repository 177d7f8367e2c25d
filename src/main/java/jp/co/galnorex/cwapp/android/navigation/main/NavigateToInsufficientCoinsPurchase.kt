/*
 * Opens the insufficient-coins purchase destination for one episode, building its route from the
 * episode headline, comic code and title.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel

class NavigateToInsufficientCoinsPurchase(
    private val navigator: MainNavigator
) : (EpisodeHeadLineModel, String, String) -> Unit {
    override fun invoke(episodeHeadLineModel: EpisodeHeadLineModel, comicCode: String, comicTitle: String) {
        // The arguments are positional, with code before title, which is the reverse of the
        // episode list call.
        navigator.navController.navigate(
            MainDestinations.InsufficientCoinsPurchase.createDestination(
                episodeHeadLineModel,
                comicCode,
                comicTitle
            )
        )
    }
}
