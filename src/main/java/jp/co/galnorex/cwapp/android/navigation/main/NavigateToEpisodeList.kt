/*
 * Opens the episode list for one comic. It passes the full detail model, together with the title,
 * code and episode count, to MainDestinations.EpisodeListScreen.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import jp.co.galnorex.cwapp.model.comic.ComicDetailModel

class NavigateToEpisodeList(
    private val navigator: MainNavigator
) : (ComicDetailModel, String, String, Int) -> Unit {

    override fun invoke(
        comicDetailModel: ComicDetailModel,
        comicTitle: String,
        comicCode: String,
        comicEpisodeCount: Int
    ) {
        // The arguments are positional, so their order must match createDestination's parameters.
        navigator.navController.navigate(
            MainDestinations.EpisodeListScreen.createDestination(
                comicDetailModel,
                comicTitle,
                comicCode,
                comicEpisodeCount
            )
        )
    }
}
