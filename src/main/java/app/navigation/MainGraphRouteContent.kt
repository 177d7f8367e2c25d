/*
 * Renders one destination of the main navigation graph, chosen by a routeId that is fixed when the
 * instance is built. Each branch first reports to the enter and exit callbacks, then reads its
 * arguments from the back-stack entry and composes the matching screen with the shared screen
 * binder and navigator. The navigator is held untyped and cast in each branch. Every numbered
 * branch expects a MainNavigator, while the fallback branch expects an AppNavigator, so the caller
 * must pair routeId with the right navigator type.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.account.AccountScreen
import jp.co.galnorex.cwapp.android.ui.account.contentlicensing.ContentLicensingScreen
import jp.co.galnorex.cwapp.android.ui.account.delete.AccountDeleteScreen
import jp.co.galnorex.cwapp.android.ui.account.migrationdata.MigrationDataScreen
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseScreen
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicDetailScreen
import jp.co.galnorex.cwapp.android.ui.comiclabel.announcement.LabelAnnouncementScreen
import jp.co.galnorex.cwapp.android.ui.list.ComicLabelListType
import jp.co.galnorex.cwapp.android.ui.list.GenreListScreen
import jp.co.galnorex.cwapp.android.ui.list.LabelListScreen
import jp.co.galnorex.cwapp.android.ui.list.RecommendedListScreen
import jp.co.galnorex.cwapp.android.ui.cyvoria.CyvoRiaScreen
import jp.co.galnorex.cwapp.android.ui.ranking.GenreRankingScreen
import jp.co.galnorex.cwapp.android.ui.search.SearchScreen
import jp.co.galnorex.cwapp.android.ui.viewer.ViewerScreen

class MainGraphRouteContent(
    private val onEnterChange: (Boolean) -> Unit,
    private val onExitChange: (Boolean) -> Unit,
    private val navigator: Any, // MainNavigator, or AppNavigator for the account delete route
    private val screenBinder: MainScreenBinder,
    private val routeId: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Convenience constructor for the MainNavigator branches; it takes screenBinder before
     * navigator and reorders them for the primary constructor. A route using the fallback branch
     * must use the primary constructor with an AppNavigator, because that branch casts to
     * AppNavigator.
     */
    constructor(
        onEnterChange: (Boolean) -> Unit,
        onExitChange: (Boolean) -> Unit,
        screenBinder: MainScreenBinder,
        navigator: MainNavigator,
        routeId: Int,
    ) : this(onEnterChange, onExitChange, navigator, screenBinder, routeId)

    /**
     * Implementing the composable function type lets the graph register the instance as
     * destination content.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) =
        renderRoute(animatedContentScope, backStackEntry)

    @Composable
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun renderRoute(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The chosen branch runs on every composition, so the enter and exit callbacks fire again
        // on each recomposition, not only on first entry.
        when (routeId) {
            0 -> {
                // The viewer is the only route that reports false to both callbacks. Coin purchase
                // and content licensing report true for enter but false for exit.
                onEnterChange(false)
                onExitChange(false)
                // comicId, episodeId and isUserEarnedReward are required, and a missing arguments
                // bundle makes the non-null assertions throw. If the bundle exists but lacks the
                // key, getBoolean yields false.
                val comicId = backStackEntry.arguments?.getString("comicId")!!
                val episodeId = backStackEntry.arguments?.getString("episodeId")!!
                val isUserEarnedReward = backStackEntry.arguments?.getBoolean("isUserEarnedReward")!!
                ViewerScreen(
                    comicId,
                    episodeId,
                    isUserEarnedReward,
                    navigator = navigator as MainNavigator,
                    mainScreenBinder = screenBinder,
                )
            }

            1 -> {
                onEnterChange(true)
                onExitChange(true)
                // The genre argument may be absent; it is passed on as a nullable categoryId.
                GenreRankingScreen(
                    navigator = navigator as MainNavigator,
                    mainScreenBinder = screenBinder,
                    categoryId = backStackEntry.arguments?.getString("genre"),
                )
            }

            2 -> {
                onEnterChange(true)
                onExitChange(true)
                // title is read as an Int. type is an ordinal index into
                // ComicLabelListType.entries, so 1 selects the second entry, and a value outside
                // the entries range throws IndexOutOfBoundsException.
                LabelListScreen(
                    mainScreenBinder = screenBinder,
                    navigator = navigator as MainNavigator,
                    title = backStackEntry.arguments?.getInt("title")!!,
                    type = ComicLabelListType.entries[backStackEntry.arguments?.getInt("type")!!],
                )
            }

            3 -> {
                onEnterChange(true)
                onExitChange(true)
                GenreListScreen(
                    navigator = navigator as MainNavigator,
                    mainScreenBinder = screenBinder,
                )
            }

            4 -> {
                onEnterChange(true)
                onExitChange(false)
                CoinPurchaseScreen(
                    navigator = navigator as MainNavigator,
                    mainScreenBinder = screenBinder,
                )
            }

            5 -> {
                onEnterChange(true)
                onExitChange(true)
                MigrationDataScreen(
                    navigator = navigator as MainNavigator,
                    mainScreenBinder = screenBinder,
                )
            }

            6 -> {
                onEnterChange(true)
                onExitChange(true)
                // This route sets its own top bar title before composing the announcement screen;
                // the other branches do not bind a top bar here.
                screenBinder.topBarBind(
                    TopBarState(
                        {
                            Text(text = stringResource(id = R.string.campaign_announcement))
                        },
                    ),
                )
                // labelId and labelName are required string arguments for this screen.
                LabelAnnouncementScreen(
                    navigator = navigator as MainNavigator,
                    comicLabelId = backStackEntry.arguments?.getString("labelId")!!,
                    comicLabelName = backStackEntry.arguments?.getString("labelName")!!,
                    mainScreenBinder = screenBinder,
                )
            }

            7 -> {
                onEnterChange(true)
                onExitChange(true)
                RecommendedListScreen(
                    mainScreenBinder = screenBinder,
                    navigator = navigator as MainNavigator,
                )
            }

            8 -> {
                onEnterChange(true)
                onExitChange(false)
                ContentLicensingScreen(
                    navigator = navigator as MainNavigator,
                    mainScreenBinder = screenBinder,
                )
            }

            9 -> {
                onEnterChange(true)
                onExitChange(true)
                // comicId is a required argument; without an arguments bundle the assertion
                // throws.
                ComicDetailScreen(
                    navigator = navigator as MainNavigator,
                    comicId = backStackEntry.arguments?.getString("comicId")!!,
                    mainScreenBinder = screenBinder,
                )
            }

            10 -> {
                onEnterChange(true)
                onExitChange(true)
                AccountScreen(
                    navigator = navigator as MainNavigator,
                    mainScreenBinder = screenBinder,
                )
            }

            11 -> {
                onEnterChange(true)
                onExitChange(true)
                CyvoRiaScreen(
                    mainScreenBinder = screenBinder,
                    navigator = navigator as MainNavigator,
                )
            }

            // Renders the same genre ranking screen, with the same arguments, as route 1.
            12 -> {
                onEnterChange(true)
                onExitChange(true)
                GenreRankingScreen(
                    navigator = navigator as MainNavigator,
                    mainScreenBinder = screenBinder,
                    categoryId = backStackEntry.arguments?.getString("genre"),
                )
            }

            13 -> {
                onEnterChange(true)
                onExitChange(true)
                SearchScreen(
                    navigator = navigator as MainNavigator,
                    mainScreenBinder = screenBinder,
                )
            }

            else -> {
                // Any routeId not listed above lands here, including negative values. The
                // navigator must be an AppNavigator, or the cast throws ClassCastException.
                onEnterChange(true)
                onExitChange(true)
                AccountDeleteScreen(
                    routeNavigator = navigator as AppNavigator,
                    mainScreenBinder = screenBinder,
                )
            }
        }
    }
}
