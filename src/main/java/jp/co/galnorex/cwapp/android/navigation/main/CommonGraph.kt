/*
 * Registers the main-area destinations that sit outside the bottom navigation, one composable
 * entry per MainDestinations route. Each entry declares the named arguments its route carries, and
 * three of them also accept deep links. When an entry is shown, its content lambda builds a route
 * object from the chrome callbacks, a navigator and the binder, then calls it with the content
 * scope (this) and the back stack entry (it). mainNavigator drives most entries, while
 * routeNavigator reaches only the account deletion entry.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.navigation.CoinPurchaseRoute
import app.navigation.CoinHistoryDestination
import app.navigation.ComicLabelCodeDestination
import app.navigation.ComicLabelIdDestination
import app.navigation.ComicListRoute
import app.navigation.ComicListTypeDestination
import app.navigation.EpisodeListDestination
import app.navigation.MainGraphRouteContent
import app.navigation.MainScreenRoute
import app.navigation.MainWebViewDestination
import app.navigation.NavConfigAction
import app.navigation.PickupComicListDestination
import app.navigation.SearchComicListDestination
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator

/**
 * ボトムナビと紐づいていない画面を構成するメイン画面のナビゲーショングラフ。
 */
fun NavGraphBuilder.commonGraph(
    mainNavigator: MainNavigator,
    routeNavigator: AppNavigator,
    mainScreenBinder: MainScreenBinder,
    showTopAppBar: (title: Boolean) -> Unit,
    showBottomNavigation: (visible: Boolean) -> Unit
) {
    // An argument name must match its placeholder in the route string, and the screen reads the
    // value from the back stack entry under that name. Entries also differ in the last integer
    // passed to MainGraphRouteContent, so keep each value with its route when moving entries
    // around.
    composable(
        route = MainDestinations.ShowMoreRanking.route,
        arguments = listOf(
            navArgument("genre", NavConfigAction.stringArgA),
        ),
        content = { MainGraphRouteContent(
            showTopAppBar, showBottomNavigation,
            mainNavigator, mainScreenBinder, 1
        )(this, it) }
    )

    // The only entry given routeNavigator, the root AppNavigator, instead of mainNavigator.
    composable(
        route = MainDestinations.AccountDelete.route,
        content = { MainGraphRouteContent(
            showTopAppBar, showBottomNavigation,
            routeNavigator, mainScreenBinder, 14
        )(this, it) }
    )

    // Routes with no arguments list take no parameters, so navigating to them needs only the bare
    // route string.
    composable(
        route = MainDestinations.MigrationData.route,
        content = { MainGraphRouteContent(
            showTopAppBar, showBottomNavigation,
            mainNavigator, mainScreenBinder, 5
        )(this, it) }
    )

    composable(
        route = MainDestinations.ContentLicensing.route,
        content = { MainGraphRouteContent(
            showTopAppBar, showBottomNavigation,
            mainNavigator, mainScreenBinder, 8
        )(this, it) }
    )

    // An external URI matching comicDeepLink opens this entry directly, filling comicId when the
    // pattern carries that placeholder. Here the binder comes before the navigator, as in the
    // LabelListScreen, LabelAnnouncementScreen and ComicRecommendationScreen entries.
    composable(
        route = MainDestinations.ComicDetail.route,
        arguments = listOf(
            navArgument("comicId", NavConfigAction.stringArgB)
        ),
        deepLinks = listOf(navDeepLink(NavConfigAction.comicDeepLink)),
        content = { MainGraphRouteContent(
            showTopAppBar, showBottomNavigation,
            mainScreenBinder, mainNavigator, 9
        )(this, it) }
    )

    // The viewer reads all three values, including the isUserEarnedReward flag, from the entry;
    // each NavConfigAction builder configures its own argument.
    composable(
        route = MainDestinations.Viewer.route,
        arguments = listOf(
            navArgument("comicId", NavConfigAction.stringArgC),
            navArgument("episodeId", NavConfigAction.stringArgD),
            navArgument("isUserEarnedReward", NavConfigAction.boolArg)
        ),
        content = { MainGraphRouteContent(
            showTopAppBar, showBottomNavigation,
            mainNavigator, mainScreenBinder, 0
        )(this, it) }
    )

    // Handled by ComicListRoute instead of MainGraphRouteContent; it takes the binder first and
    // the two chrome callbacks last.
    composable(
        route = MainDestinations.ComicsList.route,
        arguments = listOf(
            navArgument("screen", NavConfigAction.stringArgE),
            navArgument("type", NavConfigAction.stringArgF)
        ),
        content = { ComicListRoute(mainScreenBinder, mainNavigator, showTopAppBar, showBottomNavigation)(this, it) }
    )

    // The second deep-linked entry: a URI matching pickupDeepLink arrives here, with pickupId
    // taken from it.
    composable(
        route = MainDestinations.PickupComicsList.route,
        arguments = listOf(
            navArgument("pickupId", NavConfigAction.stringArgG)
        ),
        deepLinks = listOf(navDeepLink(NavConfigAction.pickupDeepLink)),
        content = { PickupComicListDestination(mainScreenBinder, mainNavigator, showTopAppBar, showBottomNavigation)(this, it) }
    )

    // Argument names are scoped per destination: "type" is also declared by ComicsList,
    // SearchResultScreen and LabelListScreen, each with its own builder.
    composable(
        route = MainDestinations.RankingComicsList.route,
        arguments = listOf(navArgument("type", NavConfigAction.stringArgH)),
        content = { ComicListTypeDestination(mainScreenBinder, mainNavigator, showTopAppBar, showBottomNavigation)(this, it) }
    )

    // searchWord travels inside the route string, so it has to be URI-encoded when the route is
    // built or characters such as slashes break the match.
    composable(
        route = MainDestinations.SearchResultScreen.route,
        arguments = listOf(
            navArgument("searchWord", NavConfigAction.stringArgI),
            navArgument("type", NavConfigAction.stringArgJ)
        ),
        content = { SearchComicListDestination(mainScreenBinder, mainNavigator, showTopAppBar, showBottomNavigation)(this, it) }
    )

    // The label screens and the web view get showTopAppBar but are not handed showBottomNavigation
    // here.
    composable(
        route = MainDestinations.ComicLabelScreen.route,
        arguments = listOf(
            navArgument("labelId", NavConfigAction.stringArgK),
            navArgument("labelName", NavConfigAction.stringArgL)
        ),
        content = { ComicLabelIdDestination(showTopAppBar, mainNavigator, mainScreenBinder)(this, it) }
    )

    // Keyed by labelCode rather than labelId and labelName; this is the third deep-linked entry,
    // opened by URIs matching labelDeepLink.
    composable(
        route = MainDestinations.ComicLabelScreenWithCode.route,
        arguments = listOf(
            navArgument("labelCode", NavConfigAction.stringArgM)
        ),
        deepLinks = listOf(navDeepLink(NavConfigAction.labelDeepLink)),
        content = { ComicLabelCodeDestination(showTopAppBar, mainNavigator, mainScreenBinder)(this, it) }
    )

    composable(
        route = MainDestinations.LabelListScreen.route,
        arguments = listOf(
            navArgument("title", NavConfigAction.intArgA),
            navArgument("type", NavConfigAction.intArgB)
        ),
        content = { MainGraphRouteContent(
            showTopAppBar, showBottomNavigation,
            mainScreenBinder, mainNavigator, 2
        )(this, it) }
    )

    composable(
        route = MainDestinations.GenreListScreen.route,
        content = { MainGraphRouteContent(
            showTopAppBar, showBottomNavigation,
            mainNavigator, mainScreenBinder, 3
        )(this, it) }
    )

    composable(
        route = MainDestinations.EpisodeListScreen.route,
        arguments = listOf(
            navArgument("comic", NavConfigAction.stringArgN),
            navArgument("comicTitle", NavConfigAction.stringArgO),
            navArgument("comicId", NavConfigAction.stringArgP),
            navArgument("episodesCount", NavConfigAction.intArgC)
        ),
        content = { EpisodeListDestination(mainScreenBinder, mainNavigator, showTopAppBar, showBottomNavigation)(this, it) }
    )

    // The url is itself a route argument and needs encoding for the same reason as searchWord. No
    // navigator is passed, only the app-bar callback and the binder.
    composable(
        route = MainDestinations.WebViewScreen.route,
        arguments = listOf(
            navArgument("url", NavConfigAction.stringArgQ),
            navArgument("title", NavConfigAction.stringArgR)
        ),
        content = { MainWebViewDestination(showTopAppBar, mainScreenBinder)(this, it) }
    )

    // Receives both chrome callbacks and the binder but no navigator.
    composable(
        route = MainDestinations.CoinHistory.route,
        content = { CoinHistoryDestination(showTopAppBar, showBottomNavigation, mainScreenBinder)(this, it) }
    )

    composable(
        route = MainDestinations.CoinPurchase.route,
        content = { MainGraphRouteContent(
            showTopAppBar, showBottomNavigation,
            mainNavigator, mainScreenBinder, 4
        )(this, it) }
    )

    // Unlike CoinPurchase above, this purchase entry carries episode, comicCode and comicTitle
    // into CoinPurchaseRoute.
    composable(
        route = MainDestinations.InsufficientCoinsPurchase.route,
        arguments = listOf(
            navArgument("episode", NavConfigAction.stringArgS),
            navArgument("comicCode", NavConfigAction.stringArgT),
            navArgument("comicTitle", NavConfigAction.stringArgU)
        ),
        content = { CoinPurchaseRoute(mainScreenBinder, mainNavigator, showTopAppBar, showBottomNavigation)(this, it) }
    )

    composable(
        route = MainDestinations.LabelAnnouncementScreen.route,
        arguments = listOf(
            navArgument("labelId", NavConfigAction.stringArgV),
            navArgument("labelName", NavConfigAction.stringArgW)
        ),
        content = { MainGraphRouteContent(
            showTopAppBar, showBottomNavigation,
            mainScreenBinder, mainNavigator, 6
        )(this, it) }
    )

    composable(
        route = MainDestinations.ComicRecommendationScreen.route,
        content = { MainGraphRouteContent(
            showTopAppBar, showBottomNavigation,
            mainScreenBinder, mainNavigator, 7
        )(this, it) }
    )

    // Uses MainScreenRoute, which receives no binder; its trailing 0 goes to a different function
    // from the 0 in the Viewer entry.
    composable(
        route = MainDestinations.DebugScreen.route,
        content = { MainScreenRoute(
            showTopAppBar,
            showBottomNavigation,
            mainNavigator,
            0
        )(this, it) }
    )
}
