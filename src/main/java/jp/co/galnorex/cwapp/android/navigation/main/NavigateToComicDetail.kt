package jp.co.galnorex.cwapp.android.navigation.main

import app.navigation.NavOptionsLambda

class NavigateToComicDetail(
    private val navigator: MainNavigator
) : (String) -> Unit {
    /**
     * This is the only navigation here that passes NavOptionsLambda.navigateSingleTop. The comic code is
     * carried in the route.
     */
    override fun invoke(it: String): Unit =
        navigator.navController.navigate(
            MainDestinations.ComicDetail.createDestination(comicId = it),
            NavOptionsLambda.navigateSingleTop
        )
}
