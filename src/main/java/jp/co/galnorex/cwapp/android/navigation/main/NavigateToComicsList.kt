/*
 * Opens a comics list whose screen name and list type are packed into the route by
 * MainDestinations.ComicsList.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import jp.co.galnorex.cwapp.comiclist.ComicListType

class NavigateToComicsList(
    private val navigator: MainNavigator
) : (String, ComicListType) -> Unit {
    /**
     * No NavOptions are passed, so repeated calls stack further list screens.
     */
    override fun invoke(
        screenName: String,
        comicListType: ComicListType
    ) {
        navigator.navController.navigate(
            MainDestinations.ComicsList.createDestination(
                screenName = screenName,
                type = comicListType
            )
        )
    }
}
